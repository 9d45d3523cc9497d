/*
 * Builds the user list page. onCreateView inflates the layout, wires a vertical RecyclerView to
 * UserAdapter over the users list and starts the user-list request on the io scheduler. The reply
 * is observed on the main thread and handed to show as a parsed Yonghubean. show refills the same
 * users list in place and redraws the adapter.
 */
package userlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.momovvlove.mm.R;
import com.zentanex.social.bean.Yonghubean;

import java.util.ArrayList;

import api.SignedForm;
import app.net.ReplyObserver;
import app.network.RetrofitClient;
import app.social.ui.UserAdapter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * The 用户 page of the message tab (ui.MessageTabFragment): the users (api/user/userlist) in
 * UserAdapter, greeted with the text typed above the list.
 */
public class UserListFragment extends Fragment {
    /**
     * The adapter gets this same list object, so show must refill it in place rather than swap in
     * a new list.
     */
    public final ArrayList<Yonghubean.DataBean> users = new ArrayList<>();
    public UserAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_user_list, container, false);
        EditText greeting = root.findViewById(R.id.mUser_edit);
        RecyclerView list = root.findViewById(R.id.mUser_recy);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter is created before the request starts, so show always finds it set when it
        // calls notifyDataSetChanged.
        adapter = new UserAdapter(users, getContext(), greeting);
        list.setAdapter(adapter);
        // observeOn(mainThread) matters here because show touches the adapter, which must happen
        // on the UI thread.
        RetrofitClient.getInstance().getApiService().getUserList(SignedForm.of())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ReplyObserver<>("userList", 1, Yonghubean.class, this::show, fail -> { }));
        return root;
    }

    private void show(Yonghubean bean) {
        users.clear();
        // A reply whose data is null leaves the list empty instead of failing.
        if (bean.getData() != null) {
            users.addAll(bean.getData());
        }
        adapter.notifyDataSetChanged();
    }
}
