/*
 * Declares twelve static i_2.f_2 descriptors, each typed by a first wr type and a value type, and
 * a() adds all twelve to a ds.g_2 registry in declaration order. The static initializers run when
 * the class initializes, so every field is already set before a() can read it.
 */
package xr;

import ds.i_2;
import ds.z_2;

import java.util.List;

import wr.d_2;
import wr.g_2;
import wr.l_2;
import wr.n_2;
import wr.q_2;
import wr.s_2;
import wr.u_2;

public final class b_2
{
	public static final i_2.f_2<l_2, Integer> a = i_2.n(l_2.J(), 0, null, null, 151, z_2.b_2.INT32, Integer.class);
	/**
	 * Built with i_2.m and a List value type, where wr.b_2.y() and wr.b_2.class describe each
	 * element; the same 150 recurs in this pattern for eight different first types.
	 */
	public static final i_2.f_2<wr.c_2, List<wr.b_2>> b = i_2.m(wr.c_2.y0(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<d_2, List<wr.b_2>> c = i_2.m(d_2.G(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<wr.i_2, List<wr.b_2>> d = i_2.m(wr.i_2.Z(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<n_2, List<wr.b_2>> e = i_2.m(n_2.X(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	/**
	 * n_2 carries four descriptors, e, f, g and h, each with a different number: 150, 152, 153 and
	 * 151.
	 */
	public static final i_2.f_2<n_2, List<wr.b_2>> f = i_2.m(n_2.X(), wr.b_2.y(), null, 152, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<n_2, List<wr.b_2>> g = i_2.m(n_2.X(), wr.b_2.y(), null, 153, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<n_2, wr.b_2.b_3.c_2> h = i_2.n(n_2.X(), wr.b_2.b_3.c_2.K(), wr.b_2.b_3.c_2.K(), null, 151, z_2.b_2.MESSAGE, wr.b_2.b_3.c_2.class);
	public static final i_2.f_2<g_2, List<wr.b_2>> i = i_2.m(g_2.C(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<u_2, List<wr.b_2>> j = i_2.m(u_2.H(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<q_2, List<wr.b_2>> k = i_2.m(q_2.W(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	public static final i_2.f_2<s_2, List<wr.b_2>> l = i_2.m(s_2.J(), wr.b_2.y(), null, 150, z_2.b_2.MESSAGE, false, wr.b_2.class);
	
	public static void a(final ds.g_2 registry)
	{
		registry.a(a);
		registry.a(b);
		registry.a(c);
		registry.a(d);
		registry.a(e);
		registry.a(f);
		registry.a(g);
		registry.a(h);
		registry.a(i);
		registry.a(j);
		registry.a(k);
		registry.a(l);
	}
}
