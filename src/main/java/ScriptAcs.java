/*
 * Lets an applet reach the JavaScript of its hosting page through JSObject: reading and writing
 * members of the document or of a given element, and calling page functions. When constructed with
 * a null applet nothing is bound, and every method returns at once with null, false or no action.
 * Function names are kept either as one current name (SetCurEvent, then CallCurScript) or in a
 * 20-slot table by number (SetEvent, then CallScript). Both paths end in RaiseEvent, which does
 * the actual call.
 */
import java.applet.Applet;

import netscape.javascript.JSObject;

class ScriptAcs
{
    // Member変数定義
    Applet m_oApplet = null;    // JavaScriptから実行されてる場合に割り当てる
    JSObject m_oWin  = null;    // JavaScriptのwindowオブジェクト
    JSObject m_oDoc  = null;    // JavaScriptのdocumentオブジェクト
    JSObject m_oLocation  = null;    // JavaScriptのlocationオブジェクト
    String   m_sHref = "";      // JavaScriptの表示ファイル
    String   m_sCurFuncNm = ""; // 仮想のイベント処理
    String[] m_saFuncNms;       // イベントに対応するJavaScriptのFunction名

  /*
   * @param oApplet : JavaScriptから実行する場合にそのAppletを割り当てる（NULL:Javaから実行）
   */
  public ScriptAcs(Applet oApplet)
  {
    // Applet割り当て
    m_oApplet = oApplet;
    // Returning here also leaves m_saFuncNms unallocated; the applet checks in every method keep
    // it from being used.
    if (m_oApplet == null) return;

    // documentを指すMemberを割り当て
    m_oWin  = JSObject.getWindow(m_oApplet);
    m_oDoc  = (JSObject)m_oWin.getMember("document");
    m_oLocation = (JSObject)m_oDoc.getMember("location");
    // The location is read through the document, and href is captured once here and not refreshed
    // afterwards.
    m_sHref = (String)m_oLocation.getMember("href");

    // JavaScriptのEvent関数を呼ぶFunction名
    m_saFuncNms = new String[20];
  }

  // JavaScriptのDocumentのMemberを指すdocumentを取得する
  /*
   * @param oElement: 主に親となるElement(指定されてなければDocumentとする)
   * @param sNm: 受け取ろうとするMemberの名前
   *
   * @return: Memberのオブジェクトを返す
   */
  public JSObject GetDocMember(JSObject oElement, String sNm)
  {
    // appletが無ければ、nullを返す
    if (m_oApplet == null) return null;

    JSObject oRes;

    // A null element means the document itself; the result is cast to JSObject, so a member that
    // is not a JavaScript object throws ClassCastException.
    if (oElement == null) oRes=(JSObject)m_oDoc.getMember(sNm);
    else                  oRes=(JSObject)oElement.getMember(sNm);

    return oRes;
  }

  // JavaScriptのDocumentの値を取得する
  /*
   * @param oElement: 主に親となるElement(指定されてなければDocumentとする)
   * @param sNm: 受け取ろうとするMemberの名前
   *
   * @return: Memberの値を返す
   */
  public String GetDocVal(JSObject oElement, String sNm)
  {
    // appletが無ければ、nullを返す
    if (m_oApplet == null) return null;

    String sRes;

    // The member's value comes back as its toString text, which GetDocBln then compares.
    if (oElement == null) sRes=m_oDoc.getMember(sNm).toString();
    else                  sRes=oElement.getMember(sNm).toString();

    return sRes;
  }

  // JavaScriptのDocumentに値を入れ込む
  /*
   * @param oElement: 主に親となるElement(指定されてなければDocumentとする)
   * @param sNm: 値を入れるMemberの名前
   * @param sVal: 値
   */
  public void SetDocVal(JSObject oElement, String sNm, String sVal)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    if (oElement == null) {
      m_oDoc.setMember(sNm, new String(sVal));
    }
    else {
      oElement.setMember(sNm, new String(sVal));
    }

  }

  // JavaScriptのDocumentの論理値を取得する
  /*
   * @param oElement: 主に親となるElement(指定されてなければDocumentとする)
   * @param sNm: 受け取ろうとするMemberの名前
   *
   * @return: Memberの値を返す
   */
  public boolean GetDocBln(JSObject oElement, String sNm)
  {
    // appletが無ければ、falseを返す
    if (m_oApplet == null) return false;

    String   sRes="";

    sRes = GetDocVal(oElement, sNm);

    // Only the exact text "true" counts as true; "True" or "1" give false.
    if (sRes.compareTo("true") == 0) return true;
    return false;
  }

  // JavaScriptのDocumentに論理値を入れ込む
  /*
   * @param oElement: 主に親となるElement(指定されてなければDocumentとする)
   * @param sNm: 値を入れるMemberの名前
   * @param bVal: 値
   */
  public void SetDocBln(JSObject oElement, String sNm, boolean bVal)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    if (oElement == null) {
      m_oDoc.setMember(sNm, new Boolean(bVal));
    }
    else {
      oElement.setMember(sNm, new Boolean(bVal));
    }
  }

  // JavaScriptにイベントを起こす
  /*
   * @param sFuncNm: Function名
   * @param obArg: 引数(nullならevalで実行)
   */
  public void RaiseEvent(String sFuncNm, Object[] obArg)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;
    // An empty or missing name does nothing, so CallCurScript before any SetCurEvent has no effect
    // because the name starts as "", nor does CallScript on a slot that SetEvent never filled.
    if (sFuncNm == null || "".equals(sFuncNm)) return;

    // call関数から呼ぶか、evalから呼ぶか
    if (obArg != null)  m_oWin.call(sFuncNm, obArg);
    else                m_oWin.eval(sFuncNm);

  }

  // JavaScriptに現在のイベントを起こす
  public void CallCurScript()
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    RaiseEvent(m_sCurFuncNm, null);
  }

  // JavaScriptに現在のイベントを起こす(引数付)
  /*
   * @param obArg: 引数
   */
  public void CallCurScript(Object[] obArg)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    RaiseEvent(m_sCurFuncNm, obArg);
  }

  // 現在のイベントのFunction名を設定するメイン
  /*
   * @param sCurFuncNm : 現在のFunction名
   */
  public void SetCurEvent(String sCurFuncNm)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    m_sCurFuncNm = sCurFuncNm;
  }

  // JavaScriptに登録のイベントを起こす
  /*
   * @param iNo: 登録番号
   */
  public void CallScript(int iNo)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    // iNo must be between 0 and 19, the table size set in the constructor, or an
    // ArrayIndexOutOfBoundsException is thrown.
    RaiseEvent(m_saFuncNms[iNo], null);
  }

  // JavaScriptに登録のイベントを起こす(引数付)
  /*
   * @param iNo: 登録番号
   */
  public void CallScript(int iNo, Object[] obArg)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    RaiseEvent(m_saFuncNms[iNo], obArg);
  }

  // イベントのFunction名を設定するメイン
  /*
   * @param iNo : イベントの登録番号
   * @param sFuncNm : 呼びだすFunction名
   */
  public void SetEvent(int iNo, String sFuncNm)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    // Registration overwrites any earlier name in the same slot, with the same 0 to 19 range as
    // CallScript.
    m_saFuncNms[iNo] = sFuncNm;
  }

  // テストアラート表示
  /*
   *　@param sMes: アラート内容
   */
  public void Debug(String sMes)
  {
    // appletが無ければ、何もしない
    if (m_oApplet == null) return;

    String[] om = new String[1];

    om[0] = sMes;

    // The message is wrapped in a one-element array so it becomes the single argument of the
    // page's alert.
    m_oWin.call("alert", om);
  }
}
