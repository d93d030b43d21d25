package com.pelveza.WeCB.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;

import com.fennotix.ui.image_selector.ui.MultiImageSelectorActivity;
import com.pelveza.WeCB.R;
import com.pelveza.WeCB.activity.Base.BasePresentActivity;
import com.pelveza.WeCB.activity.contract.ChatSendView;
import com.pelveza.WeCB.activity.ui.ChatFragment;
import com.pelveza.WeCB.bean.UserBean;
import com.pelveza.WeCB.db.message.MessageContract;
import com.pelveza.WeCB.db.message.MessageCursor;
import com.pelveza.WeCB.db.message.MessageEntity;
import com.pelveza.WeCB.db.message.MessageQuery;
import com.pelveza.WeCB.db.message.MessageValues;
import com.pelveza.WeCB.module.IMService;
import com.pelveza.WeCB.support.im.MessageReceiver;
import com.pelveza.WeCB.util.LogUtils;
import com.pelveza.WeCB.util.ToolbarUtils;
import com.ui.emoji.EmojiHelperFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * 与一个联系人的聊天：本地 IMessage 表中的消息（最新的在下），内容变化时自动刷新；
 * 文字、表情和图片先存入本地，再交给 IMService 发送
 */
public class IMActivity extends BasePresentActivity implements ChatSendView {

    public static final String EXTRA_RECEIVER = "receiver";
    static final int REQUEST_PICTURE = 1;

    UserBean user;
    MessageReceiver receiver;
    List<MessageEntity> messages = new ArrayList<MessageEntity>();
    IMAdapter adapter;
    ContentObserver observer;

    public static Intent createIntent(MessageReceiver receiver, Context context) {
        Intent intent = new Intent(context, IMActivity.class);
        intent.putExtra(EXTRA_RECEIVER, receiver);
        return intent;
    }

    @Override
    public Class getPresenterClass() {
        return ChatFragment.class;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_im;
    }

    @Override
    public void initViews() {
        super.initViews();
        user = getAppUser();
        receiver = getIntent().getParcelableExtra(EXTRA_RECEIVER);
        ((ChatFragment) getPresenter()).setPresenter(this);
        ToolbarUtils.setToolbarTitle(getToolbar(), receiver.targetName());
        if (getSupportFragmentManager().findFragmentByTag("EmojiHelperFagment") == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.layout_emoji_im, new EmojiHelperFragment(), "EmojiHelperFagment").commit();
        }
    }

    @Override
    protected void initData() {
        ChatFragment view = (ChatFragment) getPresenter();
        view.getRecyclerView().setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, true));
        adapter = new IMAdapter(this, this, messages, view.getRecyclerView());
        view.setAdapter(adapter);
        observer = new IMChangeObserver(this, new Handler());
        getContentResolver().registerContentObserver(MessageContract.CONTENT_URI, true, observer);
        loadMessages();
    }

    Long selfId() {
        return Long.valueOf(user.getId());
    }

    /**
     * 重新读取与该联系人的全部消息，新的在前（列表倒置显示）
     */
    void loadMessages() {
        MessageQuery query = new MessageQuery();
        query.whereSelfAndTarget(selfId(), receiver.receiverId());
        query.orderByDescending(MessageContract.CREATE_DATE);
        MessageCursor cursor = query.query(getContentResolver());
        messages.clear();
        if (cursor != null) {
            while (cursor.moveToNext()) {
                messages.add(cursor.toEntity());
            }
            cursor.close();
        }
        adapter.notifyDataSetChanged();
        ((ChatFragment) getPresenter()).scrollToPosition(0);
    }

    /**
     * 一条消息的状态变了：替换列表中的这一条
     */
    void loadMessageById(long id) {
        MessageCursor cursor = new MessageQuery().whereId(id).query(getContentResolver());
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                adapter.updateItem(cursor.toEntity());
            }
            cursor.close();
        }
    }

    void log(String msg) {
        LogUtils.logError("IMActivity", msg);
    }

    @Override
    public void sendMessage(String msg) {
        MessageEntity entity = newMessage(1);
        entity.setContent(msg);
        send(entity);
        ((ChatFragment) getPresenter()).clearInput();
    }

    MessageEntity newMessage(int type) {
        MessageEntity entity = MessageEntity.createOutgoing(selfId(), receiver.receiverId());
        entity.setMessageType(type);
        entity.setSenderId(selfId());
        entity.setSenderName(user.getRealName());
        entity.setReceiverId(receiver.receiverId());
        entity.setReceiverName(receiver.targetName());
        entity.setTargetName(receiver.targetName());
        entity.setTargetProfile(receiver.icon());
        return entity;
    }

    /**
     * 存入本地（取得行号），再交给 IMService 排队发送
     */
    void send(MessageEntity entity) {
        Uri uri = new MessageValues(entity).insert(getContentResolver());
        entity.setVersion(ContentUris.parseId(uri));
        IMService.post(this, entity);
    }

    public void selectPictures() {
        Intent intent = new Intent(this, MultiImageSelectorActivity.class);
        startActivityForResult(intent, REQUEST_PICTURE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == REQUEST_PICTURE && resultCode == RESULT_OK && data != null) {
            ArrayList<String> paths = data.getStringArrayListExtra("result");
            if (paths != null) {
                for (String path : paths) {
                    MessageEntity entity = newMessage(2);
                    entity.setLocalPath(path);
                    send(entity);
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        if (observer != null) {
            getContentResolver().unregisterContentObserver(observer);
        }
        super.onDestroy();
    }
}
