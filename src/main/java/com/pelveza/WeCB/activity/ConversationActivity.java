/*
 * Shows the signed-in user's conversations read through a ContentResolver, and reloads them
 * whenever data under ConversationContract.CONTENT_URI changes. initData builds the adapter over
 * the shared list. If the intent came from createIntent with a receiver, it clears that
 * conversation's unread count and starts IMActivity for it. After that it registers the observer
 * and does the first load. A tap clears the unread count and opens the chat. A long press offers
 * the actions of that conversation. The observer registered in initData is unregistered in
 * onDestroy.
 */
package com.pelveza.WeCB.activity;

import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.os.Handler;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.fennotix.framework.mvp.impl.base.RecyclerBaseView;
import com.fennotix.framework.ui.listener.OnItemClickListener;
import com.fennotix.framework.ui.listener.OnItemLongClickListener;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.db.Conversation.Conversation;
import com.pelveza.WeCB.db.Conversation.ConversationContract;
import com.pelveza.WeCB.db.Conversation.ConversationCursor;
import com.pelveza.WeCB.db.Conversation.ConversationQuery;
import com.pelveza.WeCB.db.Conversation.ConversationWriter;
import com.pelveza.WeCB.support.im.SimpleReceiver;
import com.pelveza.WeCB.util.ToolbarUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息会话列表（本地 IMConversation 表），内容变化时自动刷新；点击标为已读并打开聊天，长按可删除
 */
public class ConversationActivity extends BasePresentActivity implements OnItemClickListener, OnItemLongClickListener {

    public static final String EXTRA_RECEIVER = "receiver";

    /**
     * Cleared and refilled in place by refreshConversations, so the adapter keeps working on the
     * same list object.
     */
    List<Conversation> conversations = new ArrayList<Conversation>();
    ConversationListAdapter adapter;
    ContentObserver observer;

    /**
     * 从消息通知打开：该联系人的会话标为已读，并打开与其的聊天
     */
    public static Intent createIntent(SimpleReceiver receiver, Context context) {
        Intent intent = new Intent(context, ConversationActivity.class);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        return intent;
    }

    @Override
    public Class getPresenterClass() {
        return RecyclerBaseView.class;
    }

    @Override
    protected int getLayoutId() {
        // The same layout as the consultation list screen.
        return R.layout.activity_consultation;
    }

    @Override
    public void initViews() {
        super.initViews();
        getActionBarHelper().setHomeEnabled(false);
        ToolbarUtils.setToolbarTitle(getToolbar(), R.string.conversation);
    }

    @Override
    protected void initData() {
        RecyclerBaseView view = (RecyclerBaseView) getPresenter();
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(this));
        adapter = new ConversationListAdapter(this, this, conversations, view.getRecyclerView());
        adapter.setClickListener(this);
        adapter.setLongClickListener(this);
        view.setAdapter(adapter);
        SimpleReceiver receiver = getIntent().getParcelableExtra(EXTRA_RECEIVER);
        // Without a receiver extra, or without a signed-in user, the screen only shows the list.
        if (receiver != null && getAppUser() != null) {
            new ConversationWriter(Long.valueOf(getAppUser().getId()), receiver.receiverId()).resetUnreadCount(getContentResolver());
            // The chat opens on top of this screen, so going back lands on the list.
            startActivity(IMActivity.createIntent(receiver, this));
        }
        // A Handler made here uses the current thread's Looper, so change callbacks are posted to
        // this thread.
        observer = new ConversationChangeObserver(this, new Handler());
        // With notifyForDescendants true, a change to any URI below CONTENT_URI also triggers the
        // observer, not just CONTENT_URI itself.
        getContentResolver().registerContentObserver(ConversationContract.CONTENT_URI, true, observer);
        refreshConversations();
    }

    /**
     * 重新读取当前用户的会话
     */
    void refreshConversations() {
        UserBean user = getAppUser();
        // Cleared even when no user is signed in, so the list then shows empty.
        conversations.clear();
        if (user != null) {
            ConversationCursor cursor = new ConversationQuery().queryBySelfId(getContentResolver(), Long.valueOf(user.getId()));
            // A null cursor leaves the list empty.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    conversations.add(cursor.toConversation());
                }
                cursor.close();
            }
        }
        // Called on every path, including the empty one, so the adapter never shows stale rows.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(View view, int position) {
        // The unread count is reset in the provider before the chat opens; the observer then
        // reloads the list.
        new ConversationWriter(conversations.get(position)).resetUnreadCount(getContentResolver());
        startActivity(IMActivity.createIntent(conversations.get(position).toReceiver(), this));
    }

    @Override
    public void onItemLongClick(View view, int position) {
        Conversation conversation = conversations.get(position);
        List actions = Conversation.listActions(conversation);
        // The labels keep the order of actions, so entry i in the dialog is actions.get(i).
        CharSequence[] items = new CharSequence[actions.size()];
        for (int i = 0; i < items.length; i++) {
            items[i] = actions.get(i).toString();
        }
        new AlertDialog.Builder(this)
                .setItems(items, new ConversationMenuListener(this, actions, conversation))
                .show();
    }

    @Override
    protected void onDestroy() {
        // Without this, the resolver would keep holding the observer, and through it this
        // activity, after the activity is destroyed.
        getContentResolver().unregisterContentObserver(observer);
        super.onDestroy();
    }
}
