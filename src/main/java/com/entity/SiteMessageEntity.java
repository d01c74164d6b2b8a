/*
 * Holds a list of site messages wrapped in a ListBean. Each SiteMessageBean is a flat set of
 * String fields for the id, the text, the time added and the read state. Nothing is computed, and
 * every field is null until its setter runs.
 */
package com.entity;

import java.util.List;

/**
 * 站内消息; is_read "40015" = unread, "40016" = read
 */
public class SiteMessageEntity {
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<SiteMessageBean> site_message;


        public List<SiteMessageBean> getSite_message() {
            return site_message;
        }

        public void setSite_message(List<SiteMessageBean> site_message) {
            this.site_message = site_message;
        }

        public static class SiteMessageBean {
            private String message_id;
            private String message;
            /**
             * The time is kept as a raw string, and no format is parsed or checked here.
             */
            private String addtime;
            /**
             * Compared as a String, so callers must match the exact text of the codes rather than
             * a number.
             */
            private String is_read;


            public String getMessage_id() {
                return message_id;
            }

            public void setMessage_id(String message_id) {
                this.message_id = message_id;
            }

            public String getMessage() {
                return message;
            }

            public void setMessage(String message) {
                this.message = message;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public String getIs_read() {
                return is_read;
            }

            public void setIs_read(String is_read) {
                this.is_read = is_read;
            }
        }
    }
}
