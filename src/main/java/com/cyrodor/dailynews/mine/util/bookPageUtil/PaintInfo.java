/*
 * Serializable paint settings for a book page: background color and index, text color, and text
 * size.
 */
package com.cyrodor.dailynews.mine.util.bookPageUtil;

import java.io.Serializable;

public class PaintInfo implements Serializable {
	public int bgColor = 0xffe7dcbe;
	public int typeIndex;//背景index
	public int textColor = 0x8a000000;
	public int textSize = 55;
}
