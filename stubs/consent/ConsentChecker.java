package consent;

/** The consent information under the name consent.ConsentChecker; see r2.N_2. */
public class ConsentChecker extends app.consent.ConsentChecker {
}
