/*
 * Singleton h_2 for wn.f_2: a() returns a new element, and b(capacity) returns an empty ArrayList
 * of that capacity, which throws IllegalArgumentException if capacity is negative.
 */
package xn;

import do_.h_2;

import java.util.ArrayList;
import java.util.List;

public class e_2 implements h_2<wn.f_2>
{
	private static final e_2 a = new e_2();
	
	public static e_2 d()
	{
		return a;
	}
	
	private e_2()
	{
	}
	
	@Override
	public List<wn.f_2> b(final int capacity)
	{
		return new ArrayList<wn.f_2>(capacity);
	}
	
	@Override
	public wn.f_2 a()
	{
		return new wn.f_2();
	}
}
