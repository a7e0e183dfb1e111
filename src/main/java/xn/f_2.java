/*
 * Eager singleton h_2 for wn.g_2, reached through d(): a() makes a new g_2, and b(capacity) makes
 * an empty presized ArrayList.
 */
package xn;

import do_.h_2;

import java.util.ArrayList;
import java.util.List;

import wn.g_2;

public class f_2 implements h_2<g_2>
{
	private static final f_2 a = new f_2();
	
	public static f_2 d()
	{
		return a;
	}
	
	private f_2()
	{
	}
	
	@Override
	public List<g_2> b(final int capacity)
	{
		return new ArrayList<g_2>(capacity);
	}
	
	@Override
	public g_2 a()
	{
		return new g_2();
	}
}
