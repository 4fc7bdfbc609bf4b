package com.taobao.cun.bundle.messagecenter.util;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.taobao.cun.bundle.messagecenter.model.MessageViewHolderFactory;
import com.taobao.cun.bundle.messagecenter.model.MessageViewModel;

import java.util.ArrayList;

/**
 * The rows of one message list. Every row of the list is drawn by the holder of the list's
 * message type (express, transaction, system, or the normal one).
 */
public class MessageListAdapter extends BaseAdapter {

	private final Context context;
	private final String messageType;
	private ArrayList<MessageViewModel> messages = new ArrayList<MessageViewModel>();

	public MessageListAdapter(Context context, String messageType) {
		this.context = context;
		this.messageType = messageType == null ? "" : messageType;
	}

	public void setMessages(ArrayList<MessageViewModel> messages) {
		this.messages = messages;
	}

	public ArrayList<MessageViewModel> getMessages() {
		return messages;
	}

	@Override
	public int getCount() {
		return messages == null ? 0 : messages.size();
	}

	@Override
	public Object getItem(int position) {
		return messages.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		return MessageViewHolderFactory.createHolder(messageType).createView(context, messages, position);
	}
}
