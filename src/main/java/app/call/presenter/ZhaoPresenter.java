package app.call.presenter;

import app.network.ApiService;
import app.network.RetrofitClient;

import com.zentanex.social.view.Zhaoview;

/** Sends greetings for a Zhaoview (SayHelloClickListener uses apiService); view receives the replies. */
public class ZhaoPresenter implements ZhaoContract {
    public Zhaoview view;
    public ApiService apiService;

    public ZhaoPresenter(Zhaoview view) {
        this.view = view;
        apiService = RetrofitClient.getInstance().getApiService();
    }
}
