/*
 * Holds a category tree reply as plain fields with getters and setters and no logic. The root
 * wraps a ListBean whose category list holds the top-level entries, each with a cid, a name and
 * child entries. ChildBean refers to its own type, so the tree below the top level can be any
 * depth.
 */
package com.entity;

import java.util.List;

/**
 * 分类树 (apps/product/category)
 */
public class ClassifyEntity {
    /**
     * Null until set, and so is every nested list, so each level needs a null check before it is
     * walked.
     */
    private ListBean list;


    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    public static class ListBean {
        private List<CategoryBean> category;


        public List<CategoryBean> getCategory() {
            return category;
        }

        public void setCategory(List<CategoryBean> category) {
            this.category = category;
        }

        public static class CategoryBean {
            private String cid;
            private String name;
            /**
             * Top-level entries have no image field; only ChildBean has img.
             */
            private List<ChildBean> child;


            public String getCid() {
                return cid;
            }

            public void setCid(String cid) {
                this.cid = cid;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<ChildBean> getChild() {
                return child;
            }

            public void setChild(List<ChildBean> child) {
                this.child = child;
            }

            public static class ChildBean {
                private String cid;
                private String name;
                private String img;
                /**
                 * Same type as its parent, so a walk over the tree has to recurse or loop until it
                 * meets a null or empty child list.
                 */
                private List<ChildBean> child;


                public String getCid() {
                    return cid;
                }

                public void setCid(String cid) {
                    this.cid = cid;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getImg() {
                    return img;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public List<ChildBean> getChild() {
                    return child;
                }

                public void setChild(List<ChildBean> child) {
                    this.child = child;
                }
            }
        }
    }
}
