package app.consent;

/** The consent information under the name app.consent.ConsentChecker; see r2.N_2. */
public class ConsentChecker extends r2.N_2 {
}
