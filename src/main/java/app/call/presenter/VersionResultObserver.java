/*
 * Reads a version-check response body and picks a bean type by whether a fixed phrase appears in
 * its text. The body is parsed either as Yzmfbean for showDataf or as Versionbean for showData on
 * VersionPresenter's view. Subscribe, completion and errors are ignored.
 */
package app.call.presenter;

import android.util.Log;

import com.google.gson.Gson;
import com.zentanex.social.bean.Versionbean;
import com.zentanex.social.bean.Yzmfbean;

import java.io.IOException;

import io.reactivex.disposables.Disposable;
import okhttp3.ResponseBody;
import reactive.RxObserver;

public class VersionResultObserver implements RxObserver {

    public final VersionPresenter presenter;
    public VersionResultObserver(VersionPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSubscribe(Disposable disposable) {

    }

    @Override
    public void onNext(Object o) {
        ResponseBody response = (ResponseBody) o;
        try {
            String jsonString = response.string();

            Log.e("shengji",jsonString);
            Gson gson = new Gson();
            // The choice rests on a substring of the raw JSON, not on a parsed field. Any body
            // that contains the phrase anywhere takes the Yzmfbean path.
            if (jsonString.contains("暂无更新")){
                Yzmfbean bean = gson.fromJson(jsonString, Yzmfbean.class);
                presenter.view.showDataf(bean);
            }else {
                Versionbean bean = gson.fromJson(jsonString, Versionbean.class);
                presenter.view.showData(bean);
            }

        } catch (IOException e) {
            // A read failure is only printed, so neither view method runs.
            e.printStackTrace();
        }
    }

    @Override
    public void onComplete() {

    }

    @Override
    public void onError(Throwable throwable) {

    }
}
