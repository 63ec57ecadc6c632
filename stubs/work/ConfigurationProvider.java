// Stand-in for androidx.work.Configuration.Provider: the Application offers the work configuration (the defaults here).
package work;

/**
 * This interface declares no methods, unlike androidx Configuration.Provider, which requires the
 * work configuration getter.
 */
public interface ConfigurationProvider {
}
