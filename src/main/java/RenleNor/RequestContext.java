package RenleNor;

import java.util.HashMap;
import java.util.Map;

/** The objects and values a request shares between its parts, by name. */
public class RequestContext {
	private final Map<String, Object> attributes = new HashMap<>();

	public void setAttribute(String name, Object value) {
		attributes.put(name, value);
	}

	public Object getObject(String name) {
		return attributes.get(name);
	}

	public String getValue(String name) {
		return StringUtils.asString(attributes.get(name));
	}

	/** Runs the handler on the params. */
	public void execute(RequestHandler handler, RequestParams params) throws ServiceException {
		handler.execute(params);
	}

	/** Runs the handler on the params and gives the resulting params, one set a request sent. */
	public RequestParams[] executeAll(RequestHandler handler, RequestParams params) throws ServiceException {
		handler.execute(params);
		return new RequestParams[] { params };
	}
}
