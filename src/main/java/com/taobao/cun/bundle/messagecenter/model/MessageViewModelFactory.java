/*
 * Builds message models from either raw JSON or a MessageItem, keyed by the same type strings as
 * the holder factory, so each row's model matches the cast its holder makes.
 */
package com.taobao.cun.bundle.messagecenter.model;

import com.taobao.cun.bundle.publics.message.models.MessageItem;

import org.json.JSONObject;

public class MessageViewModelFactory {

	/**
	 * Returns null for any type other than "transaction"; only JSON-based transaction models come
	 * from here.
	 */
	public static MessageViewModel createTransactionModel(String type, JSONObject in) {
		MessageViewModel model = null;
		switch(type) {
		case "transaction":
			model = new TransactionMessageViewModel(in);
			break;
		}
		return model;
	}

    /**
     * There is no transaction case, so "transaction" falls to the normal model, as do "" and
     * unknown types.
     */
    public static MessageViewModel createModel(String type, MessageItem in)
    {
    	MessageViewModel model = null;
        switch(type)
        {
        	case "express":
        		model = new ExpressMessageViewModel(in);
        		break;
        	case "system":
        		model = new SystemMessageViewModel(in);
        		break;
        	case "":
        	default:
        		model = new NormalMessageViewModel(in);
        }
        return model;
    }
}
