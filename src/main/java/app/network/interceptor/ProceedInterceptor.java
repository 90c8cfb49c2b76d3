package app.network.interceptor;

import a.c.a.a.c0;
import a.c.a.a.i0.f.f;
import a.c.a.a.u;
import a.c.a.a.u$a;

public class ProceedInterceptor implements u {

    public ProceedInterceptor() {
    }

    @Override
    public c0 a(u$a chain) {
        // Same call as AuthHeaderInterceptor, minus the Content-Type and Authorization headers.
        return ((f) chain).a(((f) chain).f);
    }
}
