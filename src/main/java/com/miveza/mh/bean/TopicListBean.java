/*
 * Plain holder of a topic row's logo path, name and post count.
 */
package com.miveza.mh.bean;

public class TopicListBean {

    public String logo;
    public String name;
    public int postNum;
}
