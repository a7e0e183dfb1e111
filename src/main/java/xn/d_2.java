/*
 * Singleton do_.a_2 whose a() builds a fresh wn.e_2 on each call.
 */
package xn;

public class d_2 extends do_.a_2
{
	private static final d_2 a = new d_2();
	
	public static d_2 d()
	{
		return a;
	}
	
	private d_2()
	{
	}
	
	@Override
	public wn.e_2 a()
	{
		return new wn.e_2();
	}
}
