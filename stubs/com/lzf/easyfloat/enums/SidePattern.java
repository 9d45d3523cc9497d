// Part of the EasyFloat stand-in (see ../EasyFloat.kt): the side a float window sits on, handed to
// app/config/PopupAnimatorFactory.
package com.lzf.easyfloat.enums;

public enum SidePattern {
}
