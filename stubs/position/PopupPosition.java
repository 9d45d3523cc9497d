// Part of the EasyFloat stand-in (EasyFloat is not served): the side a float window sits on, handed
// to app/config/PopupAnimatorFactory.
package position;

public enum PopupPosition {
}
