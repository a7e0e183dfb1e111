/*
 * An InvocationHandler that keeps a class, a map, two dq.i_2 values and a list from construction,
 * hands every proxied call to c_2.i together with them, and returns its result unchanged.
 */
package xq;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.List;
import java.util.Map;

class b_2 implements InvocationHandler {
	private final Class a;
	private final Map b;
	private final dq.i_2 c;
	private final dq.i_2 d;
	private final List e;
	
	public b_2(final Class type, final Map cache, final dq.i_2 first, final dq.i_2 second, final List items) {
		this.a = type;
		this.b = cache;
		this.c = first;
		this.d = second;
		this.e = items;
	}
	
	@Override
	public Object invoke(final Object proxy, final Method method, final Object[] args) {
		final Object object = c_2.i(a, b, c, d, e, proxy, method, args);
		return object;
	}
}
