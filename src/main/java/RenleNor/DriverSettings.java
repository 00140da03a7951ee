/*
 * Holds driver configuration read from a ConnectionProperties instance: column sizes, precision
 * and scale limits, logging targets, metadata browsing filters and query-engine flags. load uses
 * double-checked locking on the volatile loaded flag, so concurrent callers fill the fields once
 * and later calls return at once; reset clears the flag so the next load reads everything again.
 * Integer and Boolean settings stay null when absent or unparsable, so callers can tell an unset
 * value from a default, while the primitive flags take fixed defaults.
 */
package RenleNor;

import java.io.File;

public class DriverSettings
{

	public Integer defaultColumnSize;

	public Integer defaultDecimalPrecision;

	public Integer defaultDecimalScale;

	public Integer defaultTimestampScale;

	public Integer booleanColumnSize;

	public Integer dateTimeColumnSize;

	public Integer timeColumnSize;

	public Integer dateColumnSize;

	public String logFile;

	public String logModules;

	public Integer maxScale;

	public Integer maxPrecision;

	public Integer maxKeyColumnSize;

	public Boolean offline;

	public Boolean queryPassthrough;

	public Boolean disableTelemetry;

	public boolean returnCatalog;

	public boolean returnSchema;

	public boolean returnViewsAsTables;

	public boolean mapResultColumnsAsOutParameters;

	public String browsableCatalogs;

	public String browsableSchemas;

	public String tables;

	public String views;

	public boolean upperCaseIdentifiers;

	public boolean convertDateTimeToGmt;

	public String queryEngineMode;

	public boolean caseSensitive;

	/**
	 * Volatile, so a thread that reads true also sees the fields written before it was set.
	 */
	private volatile boolean loaded = false;


	public void load(ConnectionProperties configuration)
	{
		if (!this.loaded)
		{
			synchronized (this)
			{
				if (!this.loaded)
				{

					this.defaultColumnSize = this.loadInteger(configuration, "defaultcolumnsize");
					this.defaultDecimalPrecision = this.loadInteger(configuration, "defaultdecimalprecision");
					this.defaultDecimalScale = this.loadInteger(configuration, "defaultdecimalscale");
					this.defaultTimestampScale = this.loadInteger(configuration, "defaulttimestampscale");
					this.booleanColumnSize = this.loadInteger(configuration, "booleancolumnsize");
					this.dateTimeColumnSize = this.loadInteger(configuration, "datetimecolumnsize");
					this.dateColumnSize = this.loadInteger(configuration, "datecolumnsize");
					this.timeColumnSize = this.loadInteger(configuration, "timecolumnsize");
					this.logFile = this.loadLogFile(configuration);
					this.logModules = this.loadLogModules(configuration);
					this.maxScale = this.loadInteger(configuration, "maxscale");
					this.maxPrecision = this.loadInteger(configuration, "maxprecision");
					this.maxKeyColumnSize = this.loadInteger(configuration, "MaxKeyColumnSize");
					this.offline = this.loadBoolean(configuration, "offline");
					// The property key is chosen by configuration.resolveName from an alternative
					// name and the default QueryPassthrough.
					this.queryPassthrough = this.loadBoolean(configuration, configuration.resolveName(PropertyAlias.QueryPassthroughAlternativeName, "QueryPassthrough"));


					this.disableTelemetry = this.loadBoolean(configuration, "DisableTelemetry");

					// When the connection leaves DisableTelemetry unset, the value that
					// StringUtils.getProperty returns under the same name is used instead, and
					// that may still be null.
					if (this.disableTelemetry == null)
					{
						this.disableTelemetry = this.loadBooleanProperty("DisableTelemetry");
					}

					// These are primitives, so missing values fall back to the defaults given
					// here: catalog and schema are returned, and views are not reported as tables.
					this.returnCatalog = configuration.getBoolean("ReturnCatalog", true);
					this.returnSchema = configuration.getBoolean("ReturnSchema", true);
					this.returnViewsAsTables = configuration.getBoolean("ReturnViewsAsTables", false);
					this.mapResultColumnsAsOutParameters = configuration.getBoolean("MapResultColumnsAsOutParameters", false);

					this.browsableCatalogs = configuration.get("BrowsableCatalogs");
					this.browsableSchemas = configuration.get("BrowsableSchemas");
					this.tables = configuration.get("Tables");
					this.views = configuration.get("Views");

					this.upperCaseIdentifiers = configuration.getBoolean("UpperCaseIdentifiers", false);
					this.convertDateTimeToGmt = configuration.getBoolean("convertdatetimetogmt", false);
					this.queryEngineMode = configuration.get("QueryEngineMode");

					// Only a QueryEngineMode equal to CaseSensitive, ignoring case, turns case
					// sensitivity on; any other or missing value leaves it off.
					if (StringUtils.equalsIgnoreCase(this.queryEngineMode, "CaseSensitive"))
					{
						this.caseSensitive = true;
					}
					else
					{
						this.caseSensitive = false;
					}

					// Set last, so a reader that sees loaded as true finds every field already
					// assigned.
					this.loaded = true;
				}
			}
		}
	}


	public void reset()
	{
		this.loaded = false;
	}

	private String loadLogModules(ConnectionProperties configuration)
	{
		return configuration.get("Logmodules");
	}

	private String loadLogFile(ConnectionProperties configuration)
	{
		// The value from MetadataUtils.getSetting takes precedence; the Logfile connection
		// property is used only when that value is empty.
		String value = MetadataUtils.getSetting("CDATA_LOG_FILE", null, null);

		if (StringUtils.isEmpty(value))
		{
			value = configuration.get("Logfile");
		}

		// A relative path without a "://" is joined to the connection location, or to the
		// canonical current directory when the location is empty; for example logs/out.txt with no
		// location becomes the working directory plus logs/out.txt. If resolving throws, the
		// relative value is returned as is.
		if (value != null && value.length() > 0 && !StringUtils.isAbsolutePath(value) && value.indexOf("://") < 0)
		{
			try
			{
				value = StringUtils.combinePath(this.resolveDirectory(configuration.getLocation()), value);
			}
			catch (Exception e)
			{
			}
		}

		return value;
	}

	private Integer loadInteger(ConnectionProperties configuration, String propertyName)
	{
		Integer result = null;

		String text = configuration.get(propertyName);

		// Empty or missing text yields null, and a conversion that throws also yields null instead
		// of an error.
		if (!StringUtils.isEmpty(text))
		{
			try
			{
				result = StringUtils.toInt(text, 0);
			}
			catch (Exception e)
			{
				result = null;
			}
		}

		return result;
	}

	private Boolean loadBoolean(ConnectionProperties configuration, String propertyName)
	{
		Boolean result = null;

		String text = configuration.get(propertyName);

		// As with loadInteger, unset text or a conversion that throws yields null, not false.
		if (!StringUtils.isEmpty(text))

		{
			try
			{
				result = StringUtils.toBoolean(text, false);
			}
			catch (Exception e)
			{
			}
		}

		return result;
	}

	private Boolean loadBooleanProperty(String propertyName)
	{
		Boolean result = null;

		String text = StringUtils.getProperty(propertyName, null);

		if (!StringUtils.isEmpty(text))

		{
			try
			{
				result = StringUtils.toBoolean(text, false);
			}
			catch (Exception e)
			{
			}
		}

		return result;
	}

	private String resolveDirectory(String fileName) throws Exception
	{
		// An empty name falls back to the canonical path of the current directory.
		if (!StringUtils.isEmpty(fileName))
		{
			return fileName;
		}
		else
		{
			return new File(".").getCanonicalPath();
		}
	}
}
