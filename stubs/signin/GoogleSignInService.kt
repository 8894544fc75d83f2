// Stand-in for Google Sign-In (Credential Manager / GoogleSignInClient), which cannot run here:
// every sign-in attempt fails with "unavailable".
package signin

/** The outcome of a sign-in attempt: an ID token, or the error. */
class SignInResult(val idToken: String?, val error: String?)

object GoogleSignInService {
    /** Always fails: there is no Google account service here. */
    fun signIn(): SignInResult = SignInResult(null, "Google sign-in is not available")
}
