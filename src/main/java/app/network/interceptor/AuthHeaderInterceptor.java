package app.network.interceptor;

import a.c.a.a.c0;
import a.c.a.a.i0.f.f;
import a.c.a.a.u;
import a.c.a.a.u$a;

import sdk.config.PrefsHelper;

public class AuthHeaderInterceptor implements u {

    public AuthHeaderInterceptor() {
    }

    @Override
    public c0 a(u$a chain) {
        // A missing access_token still sends the header, as "Bearer " with nothing after it.
        return ((f) chain).a(((f) chain).f.c().a("Content-Type", "application/json").a("Authorization", "Bearer " + PrefsHelper.getDefault().prefs.getString("access_token", "")).a());
    }
}
