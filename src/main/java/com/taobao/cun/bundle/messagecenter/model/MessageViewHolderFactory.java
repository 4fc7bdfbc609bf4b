/*
 * Maps a message type string to a new row builder. "express", "transaction" and "system" each get
 * their own holder, and any other value, including "", gets the normal holder.
 */
package com.taobao.cun.bundle.messagecenter.model;

public class MessageViewHolderFactory
{
    /**
     * A null type throws NullPointerException, because a String switch calls hashCode on it.
     */
    public static MessageViewHolder createHolder(String type)
    {
        MessageViewHolder holder = null;
        switch(type)
        {
            case "express":
            	holder = new ExpressMessageViewHolder();
                break;
            case "transaction":
            	holder = new TransactionMessageViewHolder();
                break;
            case "system":
            	holder = new SystemMessageViewHolder();
            	break;
            case "":
            default:
            	holder = new NormalMessageViewHolder();
                break;
        }
        return holder;
    }
}
