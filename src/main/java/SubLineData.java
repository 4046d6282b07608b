/**
 * Plain holder for one symbol's value, point, name and color string, set together through SetData
 * and read back through the getters; the fields are also public.
 */
class SubLineData
{
  // シンボルの値
  public double m_dVal;
  public int    m_iPnt;
  public String m_sNm;
  public String m_sColor;

  // 値のセット
  //@param dVal 値
  //@param iPnt ポイント
  //@param sNm シンボル名
  //@param sColor 色
  public void SetData( double dVal, int iPnt, String sNm, String sColor )
  {
    m_dVal = dVal;
    m_iPnt = iPnt;
    m_sNm  = sNm;
    m_sColor = sColor;
  }

  // 値の取得
  public double GetVal()   { return( m_dVal ); }
  public int GetPnt()      { return( m_iPnt ); }
  public String GetNm()    { return( m_sNm ); }
  public String GetColor() { return( m_sColor ); }

};
