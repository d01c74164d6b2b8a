/*
 * Models a news reply: list holds a news item list and a carousel list, and each entry is a plain
 * bean of string fields with getters and setters. No parsing, defaults or validation happen here,
 * so every field and list stays null until something sets it.
 */
package com.entity;

import java.util.List;

/**
 * 资讯 (apps/news/index)
 */
public class InformationEntity {
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<NewslistBean> newslist;
        /**
         * Can be null independently of newslist.
         */
        private List<CarouselBean> carousel;


        public List<NewslistBean> getNewslist() {
            return newslist;
        }

        public void setNewslist(List<NewslistBean> newslist) {
            this.newslist = newslist;
        }

        public List<CarouselBean> getCarousel() {
            return carousel;
        }

        public void setCarousel(List<CarouselBean> carousel) {
            this.carousel = carousel;
        }

        public static class NewslistBean {
            /**
             * Held as a String, so comparing ids compares text, and "07" and "7" differ.
             */
            private String id;
            private String title;
            private String thumbnail;
            /**
             * Kept as plain text; any formatting or parsing is left to whoever reads it.
             */
            private String addtime;


            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }
        }

        /**
         * Same simple name as HomeShopEntity.ListBean.CarouselBean but a distinct type, and it
         * adds name.
         */
        public static class CarouselBean {
            private String thumbnail;
            private String name;
            /**
             * Read as text like thumbnail; nothing here checks that it is a well-formed address.
             */
            private String url;


            public String getThumbnail() {
                return thumbnail;
            }

            public void setThumbnail(String thumbnail) {
                this.thumbnail = thumbnail;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getUrl() {
                return url;
            }

            public void setUrl(String url) {
                this.url = url;
            }
        }
    }
}
