/*
 * Encodes a string as run-length counts and then scrambles the result: getReduce writes each run
 * as its decimal count followed by the character, and getReduceString reverses both halves of that
 * encoding and swaps them, keeping an odd middle character in place.
 */
package com.melvavex.core.encrypts;

import android.text.TextUtils;

import com.melvavex.core.utils.GlobalUtils;

/**
 * 缩减算法
 */
public class ReduceArithmetic
{
	/**
	 * Example: "aaabcc" gives "3a1b2c"; null or empty input gives an empty string.
	 */
	private static String getReduce(String str)
	{
		if (TextUtils.isEmpty(str))
		{
			return "";
		}
		// 用于存储处理结果的变量
		StringBuffer result = new StringBuffer();
		int count = 1;// 计数
		int length = str.length();// 字符串的长度
		char lastChar = str.charAt(0); // 用于存储上次取得的字符
		for (int i = 1; i < length; i++)
		{ // 注-从第2个字符开始循环
			char currChar = str.charAt(i); // 取得本次的字符
			if (lastChar != currChar)
			{
				// 判断当前值与上一个值是否相同
				result.append(count).append(lastChar);
				lastChar = currChar;
				count = 1;
			}
			else
			{
				count++;
			}
		}
		// The last run never meets a differing character inside the loop, so it is written here.
		result.append(count).append(lastChar);
		return result.toString();
	}
	/**
	 * 生成缩减字符串
	 * @param str 字符串
	 * @return 缩减算法_生成字符串
	 */
	public static String getReduceString(String str)
	{
		str = getReduce(str);
		if (TextUtils.isEmpty(str))
		{
			return "";
		}
		int length = str.length();
		int halflenght = length / 2;
		String firstHalf = str.substring(0, halflenght);
		// Odd length comes only from multi-digit counts: ten 'a' give "10a", so first is "1",
		// middle "0", second "a", and the result is "a01".
		String secondHalf = str.substring(length % 2 == 0 ? halflenght : (halflenght + 1));
		String middle = length % 2 == 0 ? "" : str.substring(halflenght, halflenght + 1);

		firstHalf = GlobalUtils.reverse(firstHalf);
		secondHalf = GlobalUtils.reverse(secondHalf);

		return secondHalf + middle + firstHalf;
	}
}
