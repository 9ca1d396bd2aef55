/*
 * Plain holder of a chat row's latest message text and logo URL.
 */
package com.miveza.mh.bean;

public class ChatListData {

    public String newMessage;
    public String logo;

    public String getNewMessage() {
        return newMessage;
    }

    public String getLogo() {
        return logo;
    }
}
