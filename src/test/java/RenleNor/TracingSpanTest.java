package RenleNor;

import static io.opentelemetry.api.common.AttributeKey.stringKey;
import static org.junit.jupiter.api.Assertions.*;

import io.opentelemetry.api.trace.Span;
import io.opentelemetry.api.trace.StatusCode;
import io.opentelemetry.sdk.testing.exporter.InMemorySpanExporter;
import io.opentelemetry.sdk.trace.SdkTracerProvider;
import io.opentelemetry.sdk.trace.data.SpanData;
import io.opentelemetry.sdk.trace.export.SimpleSpanProcessor;
import java.util.function.Consumer;
import org.junit.jupiter.api.Test;

class TracingSpanTest {
	private final InMemorySpanExporter exporter = InMemorySpanExporter.create();

	private SpanData run(Consumer<TracingSpan> use) {
		exporter.reset();
		SdkTracerProvider p = SdkTracerProvider.builder().addSpanProcessor(SimpleSpanProcessor.create(exporter)).build();
		try (TracingSpan span = new TracingSpan(p.get("t").spanBuilder("s").startSpan())) {
			use.accept(span);
		}
		assertEquals(1, exporter.getFinishedSpanItems().size());
		return exporter.getFinishedSpanItems().get(0);
	}

	@Test
	void exportedOnceWithAttributesAndContextRestored() {
		Span before = Span.current();
		SpanData d = run(s -> {
			s.setAttribute("k", "v");
			s.activate();
			assertTrue(Span.current().getSpanContext().isValid());
			s.deactivate();
			s.deactivate();
			assertSame(before, Span.current());
			s.activate();
			s.end();
		});
		assertEquals("v", d.getAttributes().get(stringKey("k")));
		assertSame(before, Span.current());
	}

	@Test
	void errorStatusDescriptionAndType() {
		SpanData d = run(s -> s.setError(new IllegalStateException("bad")));
		assertEquals(StatusCode.ERROR, d.getStatus().getStatusCode());
		assertEquals("bad", d.getStatus().getDescription());
		assertEquals("java.lang.IllegalStateException", d.getAttributes().get(stringKey("error.type")));
		d = run(s -> s.setError(null));
		assertEquals(StatusCode.ERROR, d.getStatus().getStatusCode());
		assertTrue(d.getAttributes().isEmpty());
		d = run(s -> s.setErrorMessage("oops"));
		assertEquals("oops", d.getStatus().getDescription());
		assertEquals("_OTHER", d.getAttributes().get(stringKey("error.type")));
	}
}
