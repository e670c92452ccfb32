package unnamed;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** isNotBlank: text of only whitespace counts as blank, any other character makes it not blank. */
public class BlankCheckTest {
    @Test
    public void whitespaceOnlyIsBlank() {
        assertEquals(Boolean.FALSE, IsNotBlankFunction.INSTANCE.invoke(""));
        assertEquals(Boolean.FALSE, IsNotBlankFunction.INSTANCE.invoke(" \t\n\u3000"));
        assertEquals(Boolean.TRUE, IsNotBlankFunction.INSTANCE.invoke("  CCTV-1 "));
    }
}
