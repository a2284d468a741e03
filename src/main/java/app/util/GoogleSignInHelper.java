package app.util;

import android.accounts.Account;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

/**
 * Builds one sign-in client from a copy of the default options plus extra scopes, starts sign-in
 * with request code 1001, and passes the signed-in account to callback.
 */
public class GoogleSignInHelper {

    public m.h.a.d.c.a.d.a client;
    public i.b.c.h_2 host;
    public SignInCallback callback;

    public GoogleSignInHelper(i.b.c.h_2 appCompatActivity) {
        host = appCompatActivity;

        // Copies the default sign-in options and adds the extra scopes before building the client
        GoogleSignInOptions defaultSignInOptions = GoogleSignInOptions.v;
        new HashSet<>();
        new HashMap<>();
        Objects.requireNonNull(defaultSignInOptions, "null reference");
        // A new set is built so that adding or removing scopes below leaves the shared default
        // options unchanged.
        Set<Scope> scopes = new HashSet<>(defaultSignInOptions.g);
        boolean firstSetting = defaultSignInOptions.j;
        boolean secondSetting = defaultSignInOptions.k;
        boolean extraScopeRequested = defaultSignInOptions.i;
        String firstValue = defaultSignInOptions.l;
        Account account = defaultSignInOptions.h;
        String secondValue = defaultSignInOptions.m_3;
        Map<Integer, m.h.a.d.c.a.d.c.a> extensions = GoogleSignInOptions.J(defaultSignInOptions.n);
        String thirdValue = defaultSignInOptions.o;
        scopes.add(GoogleSignInOptions.r);
        // When u is in the set, t is dropped, so the two are never requested together.
        if (scopes.contains(GoogleSignInOptions.u)) {
            Scope replacedScope = GoogleSignInOptions.t;
            if (scopes.contains(replacedScope)) {
                scopes.remove(replacedScope);
            }
        }
        // Scope s is added only when flag i is set and either no account is given or the set is
        // non-empty.
        if (extraScopeRequested && (account == null || !scopes.isEmpty())) {
            scopes.add(GoogleSignInOptions.s);
        }
        GoogleSignInOptions gso = new GoogleSignInOptions(3, new ArrayList<>(scopes), account, extraScopeRequested,
                firstSetting, secondSetting, firstValue, secondValue, extensions, thirdValue);

        client = new m.h.a.d.c.a.d.a(appCompatActivity, gso);
    }

    /**
     * Each call builds a new helper and a new client; nothing is cached between calls.
     */
    public static synchronized GoogleSignInHelper create(i.b.c.h_2 appCompatActivity) {
        return new GoogleSignInHelper(appCompatActivity);
    }

    public void launchSignIn() {
        m.h.a.d.c.a.d.a signInClient = client;
        Context context = signInClient.a_4;
        Intent signInIntent;
        // The lookup index is c() - 1, so c() must return a value of 1 or more. Case 2 keeps the
        // intent's own action, while the other branches replace it.
        switch (m.h.a.d.c.a.d.h_2.a_4[signInClient.c() - 1]) {
            case 1:
                {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                    m.h.a.d.c.a.d.c.g_2.a.a("getFallbackSignInIntent()");
                    signInIntent = m.h.a.d.c.a.d.c.g_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.APPAUTH_SIGN_IN");
                    break;
                }
            case 2:
                signInIntent = m.h.a.d.c.a.d.c.g_2.a(context, (GoogleSignInOptions) signInClient.c_3);
                break;
            default:
                {
                    GoogleSignInOptions options = (GoogleSignInOptions) signInClient.c_3;
                    m.h.a.d.c.a.d.c.g_2.a.a("getNoImplementationSignInIntent()");
                    signInIntent = m.h.a.d.c.a.d.c.g_2.a(context, options);
                    signInIntent.setAction("com.google.android.gms.auth.NO_IMPL");
                    break;
                }
        }
        // This request code must match the one checked in onActivityResult.
        host.startActivityForResult(signInIntent, 1001);
    }

    /**
     * Only request code 1001 is handled. Missing data gives status l, a missing account keeps the
     * returned status (or l if none), and a present account gives status j.
     */
    public void onActivityResult(int requestCode, Intent data) {
        if (requestCode == 1001) {
            m.h.a.d.f.n.a logger = m.h.a.d.c.a.d.c.g_2.a;
            m.h.a.d.c.a.d.b result;
            if (data == null) {
                result = new m.h.a.d.c.a.d.b(null, Status.l);
            } else {
                Status status = (Status) data.getParcelableExtra("googleSignInStatus");
                GoogleSignInAccount signedInAccount = (GoogleSignInAccount) data.getParcelableExtra("googleSignInAccount");
                if (signedInAccount == null) {
                    result = new m.h.a.d.c.a.d.b(null, status == null ? Status.l : status);
                } else {
                    result = new m.h.a.d.c.a.d.b(signedInAccount, Status.j);
                }
            }
            GoogleSignInAccount resultAccount = result.g;
            // The Task returned from this call is always completed, no need to attach
            // a listener.
            m.h.a.d.m.h_2 task = result.f.I() && resultAccount != null
                    ? m.h.a.d.d.a.x(resultAccount)
                    : m.h.a.d.d.a.w(m.h.a.d.d.a.y(result.f));

            // callback is never set in this class. Assign it before the result arrives, or a
            // successful sign-in throws NullPointerException here.
            try {
                GoogleSignInAccount account = (GoogleSignInAccount) task.k(m.h.a.d.f.l.b.class);
                callback.onSignedIn(account);
            } catch (m.h.a.d.f.l.b e) {
                int statusCode = e.f.g;
            }
        }
    }

    public interface SignInCallback {
        void onSignedIn(GoogleSignInAccount account);
    }

}
