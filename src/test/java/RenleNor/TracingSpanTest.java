/*
 * Checks TracingSpan, a wrapper around an OpenTelemetry span. run builds a tracer provider that
 * hands each ended span to an in-memory exporter, wraps a new span and closes the wrapper after
 * the callback. Each test then reads what the exporter received, in the order the runs ended.
 */
package RenleNor;

import static io.opentelemetry.api.common.AttributeKey.stringKey;
import static org.junit.jupiter.api.Assertions.*;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.sdk.testing.exporter.InMemorySpanExporter;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.data.StatusData;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class TracingSpanTest {
	private final InMemorySpanExporter exporter = InMemorySpanExporter.create();

	private void run(Consumer<TracingSpan> use) {
		SdkTracerProvider p = SdkTracerProvider.builder().addSpanProcessor(SimpleSpanProcessor.create(exporter)).build();
		try (TracingSpan span = new TracingSpan(p.get("t").spanBuilder("s").startSpan())) {
			use.accept(span);
		}
	}

	@Test
	void exportedOnceWithAttributesAndContextRestored() {
		Span before = Span.current();
		run(s -> {
			s.setAttribute("k", "v");
			// activate makes the span current, and deactivate restores the span that was current
			// before. A second deactivate must leave that unchanged.
			s.activate();
			assertTrue(Span.current().getSpanContext().isValid());
			s.deactivate();
			s.deactivate();
			assertSame(before, Span.current());
			// The span is left active and ended by hand. Close must still restore the outer
			// current span and not export the span a second time.
			s.activate();
			s.end();
		});
		assertSame(before, Span.current());
		var d = exporter.getFinishedSpanItems();
		assertEquals(1, d.size());
		assertEquals("v", d.get(0).getAttributes().get(stringKey("k")));
	}

	@Test
	void errorStatusDescriptionAndType() {
		// setError records an exception's message as the status description and its class name as
		// error.type. With null the status is a bare error with no attributes, and setErrorMessage
		// uses _OTHER as error.type.
		run(s -> s.setError(new IllegalStateException("bad")));
		run(s -> s.setError(null));
		run(s -> s.setErrorMessage("oops"));
		var d = exporter.getFinishedSpanItems();
		assertEquals(StatusData.create(StatusCode.ERROR, "bad"), d.get(0).getStatus());
		assertEquals("java.lang.IllegalStateException", d.get(0).getAttributes().get(stringKey("error.type")));
		assertEquals(StatusData.error(), d.get(1).getStatus());
		assertTrue(d.get(1).getAttributes().isEmpty());
		assertEquals(StatusData.create(StatusCode.ERROR, "oops"), d.get(2).getStatus());
		assertEquals("_OTHER", d.get(2).getAttributes().get(stringKey("error.type")));
	}
}
