/*
 * Holds a DAV property name with its namespace, prefix, value, language and a count. The fields
 * are set by the constructor and setters and are not read back within this class.
 */
package RenleNor;

/**
 * A DAV property name with its namespace and related details.
 */
public class DavPropertyName
  extends PropertyBase
{

  /** The name of the property. */
  private String localName;

  /** The count passed at construction. */
  private int count;

  /** The namespace prefix. */
  private String prefix;

  /** The value. */
  private String value;

  /** The namespace of the property's name. */
  private String namespace;

  /** The language of the value. */
  private String lang;

  public DavPropertyName()
  {
    // Defaults to the namespace "DAV:", an empty name, prefix, value and language, and a count of
    // 0.
    this("DAV:", "", 0, "", "", "");
  }

  public DavPropertyName(String namespace, String localName, int count, String prefix, String value, String lang)
  {
    this.namespace = namespace;
    this.localName = localName;
    this.count = count;
    this.prefix = prefix;
    this.value = value;
    this.lang = lang;
  }

  public void setLang(String _lang)
  {
    lang = _lang;
  }

  public void setLocalName(String _localName)
  {
    localName = _localName;
  }

  public void setNamespace(String _namespace)
  {
    namespace = _namespace;
  }

  public void setPrefix(String _prefix)
  {
    prefix = _prefix;
  }

  public void setValue(String _value)
  {
    value = _value;
  }

  @Override
  public Object clone() throws CloneNotSupportedException
  {
    return super.clone();
  }

}
