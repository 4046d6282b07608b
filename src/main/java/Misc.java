/*
 * Static helpers that convert between strings and numbers through the boxed wrapper classes, build
 * an AWT Color from a six-digit hex string, pick the smaller or larger of two doubles, and split
 * delimited strings. Split keeps empty fields between adjacent delimiters, while Split2 relies on
 * StringTokenizer, which drops them and treats every character of sToken as a delimiter. SplitI
 * and SplitD both go through Split, so each field, empty ones included, reaches the numeric parse.
 */
import java.awt.Color;
import java.util.StringTokenizer;

class Misc
{
  // 文字をインテジャーに変える
  static int ChangeInt(String sWk)
  {
    // int型で返す
    return( ((new Double(sWk)).intValue()) );
  }

  // インテジャーに変える
  static int ChangeInt(double dWk)
  {
    // int型で返す
    return( ((new Double(dWk)).intValue()) );
  }

  // 文字をダブルに変える
  static double ChangeDouble(String sWk)
  {
    // double型で返す
    return( (new Double(sWk)) );
  }

  // 文字をフロートに変える
  static float ChangeFloat(String sWk)
  {
    // float型で返す
    return( (new Float(sWk)) );
  }

  // インテジャーを文字に変える
  static String ChangeString(int iWk)
  {
    // String型で返す
    return( (new Integer(iWk)).toString() );
  }

  // ダブルを文字に変える
  static String ChangeString(double dWk)
  {
    // String型で返す
    return( (new Double(dWk)).toString() );
  }

  // HTMLカラー文字列からColorオブジェクトを作成
  // 例: "FFFFCC"のようにR,G,B各2桁の文字列からオブジェクトを作成
  static Color ChangeColor(String sColor)
  {
    String sR, sG, sB;

    // Only an exact six-character string is cut into RR, GG and BB pairs; any other length falls
    // back to black.
    if (sColor.length() == 6) {
      sR = sColor.substring(0, 2);
      sG = sColor.substring(2, 4);
      sB = sColor.substring(4, 6);
    }
    else {
      sR = "00";
      sG = "00";
      sB = "00";
    }

    // Each pair gets a "0x" prefix so Integer.decode reads it as hex; for example "FFFFCC" gives
    // 255, 255, 204, and a non-hex pair throws NumberFormatException.
    return (
      new Color(
        Integer.decode("0x" + sR).intValue(),
        Integer.decode("0x" + sG).intValue(),
        Integer.decode("0x" + sB).intValue()
      )
    );

  }

  // 小さい方を得る
  static double GetSmaller( double dWk1, double dWk2 )
  {
    // Ties and NaN comparisons fall through and return dWk2.
    if (dWk1 < dWk2) return(dWk1);
    return(dWk2);
  }

  // 大きい方を得る
  static double GetLarger( double dWk1, double dWk2 )
  {
    if (dWk1 > dWk2) return(dWk1);
    return(dWk2);
  }

  // 区切り文字で区切る
  static String[] Split( String sTarget, String sToken )
  {
    int iCnt   = 0,
        iOld   = 0,
        iCur   = 0,
        iLen   = sTarget.length();
    String[] sRes;

    // 数を調べる
    iCur = sTarget.indexOf(sToken, iOld) + 1 ;
    // The first pass only counts delimiters; the field count is one more than that, so an empty
    // string yields one empty field.
    while (iCur > 0 && iCur <= iLen) {
      iCnt++;
      iCur = sTarget.indexOf(sToken, iCur - 1 + sToken.length()) + 1;
    }
    iCnt++;

    // 配列を作る
    sRes = new String[iCnt];

    // 読み込む
    iCnt = 0;
    iOld = 0;
    iCur = sTarget.indexOf(sToken, iOld) + 1;
    while (iCur > 0 && iCur <= iLen) {
      // A delimiter found right after the previous one marks an empty field; for "a,,b" with ","
      // the result is "a", "" and "b".
      if (iCur==iOld+1) sRes[iCnt]="";
      else              sRes[iCnt]=sTarget.substring(iOld, iCur-1);
      iOld = iCur - 1 + sToken.length();
      iCur = sTarget.indexOf(sToken, iOld) + 1;
      iCnt++;
    }
    // After the loop this stores the text after the last delimiter, which is "" when the string
    // ends with the delimiter.
    if (iCur == 0) sRes[iCnt] = sTarget.substring(iOld, iLen);

    return(sRes);

  }

  // 区切り文字で区切る(ひょうじゅん)
  static String[] Split2( String sTarget, String sToken )
  {
    StringTokenizer oWk1;
    int iCnt   = 0;
    String[] sRes;

    // 数を調べる
    oWk1 = new StringTokenizer(sTarget, sToken, false);
    while (oWk1.hasMoreTokens()) {
      oWk1.nextToken();
      iCnt++;
    }

    // 配列を作る
    sRes = new String[iCnt];

    // 読み込む
    iCnt = 0;
    oWk1 = new StringTokenizer(sTarget, sToken, false);
    while (oWk1.hasMoreTokens()) {
      sRes[iCnt] = oWk1.nextToken();
      iCnt++;
    }

    return(sRes);

  }

  // インテジャーの配列に変える
  static int[] SplitI(String sTarget, String sToken)
  {
    String[] sdWk = Split( sTarget, sToken );
    int[]    idRes= new int[sdWk.length];

    for (int i=0; i<sdWk.length; i++) {
      idRes[i] = Misc.ChangeInt(sdWk[i]);
    }

    return idRes;
  }

  // ダブルの配列に変える
  static double[] SplitD(String sTarget, String sToken)
  {
    String[] sdWk = Split( sTarget, sToken );
    double[] ddRes= new double[sdWk.length];

    for (int i=0; i<sdWk.length; i++) {
      ddRes[i] = Misc.ChangeDouble(sdWk[i]);
    }

    return ddRes;
  }

}
