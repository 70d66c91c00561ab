/*
 * Message list screen. The presenter is injected in onCreate, the list and its click handling are
 * built in onCreateView, and attach() runs in onResume. Tapping a row hands the message to the
 * presenter, which calls back showMessageDetail to open a dialog, while showMessages gives the
 * adapter a new list.
 */
package anda.travel.driver.module.main.mine.message;

import anda.travel.driver.R;
import anda.travel.driver.common.BaseFragment;
import anda.travel.driver.data.entity.AndaMessageEntity;
import anda.travel.driver.module.main.mine.message.dagger.DaggerMessageComponent;
import anda.travel.driver.module.main.mine.message.dagger.MessageModule;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.inject.Inject;

/**
 * 系统消息列表，点击查看详情
 */
public class MessageFragment extends BaseFragment implements MessageContract.View {

    @Inject
    MessagePresenter presenter;

    MessageAdapter adapter;

    public static MessageFragment newInstance() {
        return new MessageFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection happens in onCreate, before onCreateView, so the presenter is already set when
        // the click listener and onResume use it.
        DaggerMessageComponent.builder()
                .messageModule(new MessageModule(this))
                .appComponent(getAppComponent())
                .build()
                .inject(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // mView is an inherited field; it is assigned here and also returned.
        mView = inflater.inflate(R.layout.fragment_message, container, false);
        RecyclerView recyclerView = mView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new MessageAdapter(getContext());
        // tv_empty is registered as the adapter's empty view for when there are no messages.
        adapter.setEmptyView(mView.findViewById(R.id.tv_empty));
        adapter.setOnItemClickListener((position, view, item) -> presenter.openMessage(item));
        recyclerView.setAdapter(adapter);
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // attach() runs on every resume, not only the first one, so each return to this screen
        // calls it again.
        presenter.attach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detach is tied to the view's lifetime, which is where the list and adapter are created.
        presenter.detach();
    }

    @Override
    public void showMessages(List<AndaMessageEntity> list) {
        adapter.setAll(list);
    }

    @Override
    public void showMessageDetail(AndaMessageEntity message) {
        // The single button has a null listener, so tapping it only dismisses the dialog.
        new AlertDialog.Builder(getContext())
                .setTitle(message.typeStr)
                .setMessage(message.content)
                .setPositiveButton("知道了", null)
                .show();
    }
}
