/*
 * Abstract l_2 subclass whose f() wraps this source in o2_2, passing the result through aq.a_2.n.
 */
package xp;

import ep.b_2;

import hp.g_2;

import io.reactivex.l_2;

import qp.g2_2;
import qp.h2_2;
import qp.o2_2;

public abstract class a_2<T> extends l_2<T> {
	@SuppressWarnings("unchecked")
	private a_2<T> e() {
		a_2<T> source = this;
		// An h2_2 source is replaced by aq.a_2.p applied to a g2_2 built from its c(); any other
		// source passes unchanged.
		if (source instanceof h2_2) {
			source = aq.a_2.p(new g2_2(((h2_2) source).c()));
		}
		return source;
	}
	
	public l_2<T> f() {
		a_2<T> wrappedSource = e();
		l_2<T> observable = aq.a_2.n(new o2_2(wrappedSource));
		return observable;
	}
	
	public abstract void d(final g_2<? super b_2> observer);
}
