/*
 * Serializable reading position: the next paragraph index, reload-direction flags, and the lines
 * of the previous and next pages.
 */
package com.cyrodor.dailynews.mine.util.bookPageUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 用于保存阅读状态
 */

public class ReadInfo implements Serializable{
	public int nextParaIndex;//下一段落index
	/**
	 * Only isLastNext starts true; isNextRes and isPreRes start false.
	 */
	public boolean isNextRes,isPreRes,isLastNext = true;//代表这一次重载完成的方向
	public List<String> preResLines = new ArrayList<>();//之前一页
	public List<String> nextResLines = new ArrayList<>();//之后一页
}
