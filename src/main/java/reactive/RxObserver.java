package reactive;

import io.reactivex.Observer;

/** An observer of a request's reply, RxJava's Observer of any value (ChuanResultObserver, VersionResultObserver). */
public interface RxObserver extends Observer<Object> {
}
