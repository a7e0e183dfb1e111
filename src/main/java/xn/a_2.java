/*
 * Singleton do_.a_2 whose a() builds a fresh wn.b_2 on each call.
 */
package xn;

public class a_2 extends do_.a_2
{
	private static final a_2 a = new a_2();
	
	public static a_2 d()
	{
		return a;
	}
	
	private a_2()
	{
	}
	
	@Override
	public wn.b_2 a()
	{
		return new wn.b_2();
	}
}
