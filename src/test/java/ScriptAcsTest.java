/*
 * The page script bridge (job 12) through the page window's stand-in, which prints what the page
 * would run.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ScriptAcsTest
{
  @Test
  public void withMayscriptTheAppletReachesThePage() throws Exception
  {
    // A bare mayscript attribute takes its own name as its value, and AppletViewer also offers tag
    // attributes as params.
    GraphLine oApplet = ChartPage.Load("mayscript");
    ScriptAcs oAcs = oApplet.m_oScriptAcs;

    assertEquals("alert(hello)\n", ChartPage.Out(() -> oApplet.Debug("hello")));

    oAcs.SetDocVal(null, "title", "Sales");
    assertEquals("Sales", oAcs.GetDocVal(null, "title"));
    oAcs.SetDocBln(null, "ready", true);
    assertTrue(oAcs.GetDocBln(null, "ready"));
    oAcs.SetDocBln(null, "ready", false);
    assertFalse(oAcs.GetDocBln(null, "ready"));
    // The href comes from the document base, which is the page file ChartPage wrote.
    assertTrue(oAcs.GetDocVal(oAcs.GetDocMember(null, "location"), "href").endsWith(".html"));

    oAcs.SetEvent(3, "onPick");
    oAcs.SetCurEvent("onDraw");
    assertEquals("onPick(2, x)\nonPick\nonDraw(1)\nonDraw\n", ChartPage.Out(() -> {
      oAcs.CallScript(3, new Object[] { 2, "x" });
      oAcs.CallScript(3);
      oAcs.CallCurScript(new Object[] { 1 });
      oAcs.CallCurScript();
    }));
    // an unnamed event does nothing
    oAcs.SetCurEvent("");
    assertEquals("", ChartPage.Out(() -> oAcs.CallCurScript()));
  }

  @Test
  public void withoutMayscriptEveryCallDoesNothing() throws Exception
  {
    // Neither a page without the attribute nor one with an empty MAYSCRIPT param lets the applet
    // reach the page.
    for (GraphLine oApplet : new GraphLine[] { ChartPage.Load(""), ChartPage.Load("", "MAYSCRIPT", "") }) {
      ScriptAcs oAcs = oApplet.m_oScriptAcs;

      assertEquals("", ChartPage.Out(() -> {
        oApplet.Debug("hello");
        oAcs.SetEvent(3, "onPick");
        oAcs.CallScript(3);
        oAcs.SetCurEvent("onDraw");
        oAcs.CallCurScript(new Object[] { 1 });
      }));
      oAcs.SetDocVal(null, "title", "Sales");
      // Even after a write, reads give null and false.
      assertNull(oAcs.GetDocVal(null, "title"));
      assertFalse(oAcs.GetDocBln(null, "title"));
    }
  }
}
