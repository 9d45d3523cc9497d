package app.call.presenter;

/** What UserAdapter keeps of its presenter (a ZhaoPresenter). */
public interface ZhaoContract {
}
