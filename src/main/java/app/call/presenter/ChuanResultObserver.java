/*
 * Turns a raw response body into a view callback for ChuanPresenter. The body is read to a string,
 * its code decides the bean type, and the bean goes to showData or showDataCuo. Subscribe does
 * nothing, and completion and errors are only logged.
 */
package app.call.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.zentanex.social.bean.Yzmfbean;
import com.zentanex.social.view.ChuanBean;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import reactive.RxObserver;

public class ChuanResultObserver implements RxObserver {

    public final ChuanPresenter presenter;
    public ChuanResultObserver(ChuanPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        ResponseBody response = (ResponseBody) o;
        try {
            // string() consumes the body, so the text is kept and parsed twice from the same
            // string. An IOException while reading is printed and no view method runs.
            String jsonString = response.string();
            // Code 1 selects the ChuanBean branch; all else is parsed as Yzmfbean.
            if (new Gson().fromJson(jsonString, Yzmfbean.class).getCode() == 1) {
                Gson gson = new Gson();
                ChuanBean bean = gson.fromJson(jsonString, ChuanBean.class);
                presenter.view.showData(bean);
            } else {
                Gson gson = new Gson();
                Yzmfbean bean = gson.fromJson(jsonString, Yzmfbean.class);
                presenter.view.showDataCuo(bean);
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {
        Log.e("image","oncomlete");
    }

    @Override
    public void onError(Throwable throwable) {
        Log.e("image",throwable.getMessage());
    }
}
