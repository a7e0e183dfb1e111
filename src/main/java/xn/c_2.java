/*
 * Singleton do_.a_2 whose a() builds a fresh wn.d_2 on each call.
 */
package xn;

public class c_2 extends do_.a_2
{
	private static final c_2 a = new c_2();
	
	public static c_2 d()
	{
		return a;
	}
	
	private c_2()
	{
	}
	
	@Override
	public wn.d_2 a()
	{
		return new wn.d_2();
	}
}
