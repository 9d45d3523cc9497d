package app.call.presenter;

/** The upload presenter's contract (ChuanPresenter); it asks nothing of it yet. */
public interface ChuanContract {
}
