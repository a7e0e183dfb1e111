/*
 * Singleton h_2 for wn.c_2: a() creates a fresh element, and b(capacity) returns an empty
 * ArrayList presized to capacity.
 */
package xn;

import do_.h_2;

import java.util.ArrayList;
import java.util.List;

public class b_2 implements h_2<wn.c_2>
{
	private static final b_2 a = new b_2();
	
	public static b_2 d()
	{
		return a;
	}
	
	private b_2()
	{
	}
	
	@Override
	public List<wn.c_2> b(final int capacity)
	{
		return new ArrayList<wn.c_2>(capacity);
	}
	
	@Override
	public wn.c_2 a()
	{
		return new wn.c_2();
	}
}
