package com.lorrerel.visualgeometrycalculator.free;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class R {
  public static final class attr {
    public static final int backgroundColor=0x7f010000;
    public static final int flattr_url=0x7f010005;
    public static final int keywords=0x7f010003;
    public static final int primaryTextColor=0x7f010001;
    public static final int refreshInterval=0x7f010004;
    public static final int secondaryTextColor=0x7f010002;
  }
  public static final class drawable {
    public static final int arc=0x7f020000;
    public static final int circle=0x7f020001;
    public static final int figure_menu_frame=0x7f020002;
    public static final int icon=0x7f020003;
    public static final int isosceles=0x7f020004;
    public static final int left=0x7f020005;
    public static final int marker=0x7f020006;
    public static final int rectangle=0x7f020007;
    public static final int rhomboid=0x7f020008;
    public static final int right=0x7f020009;
    public static final int right_triangle=0x7f02000a;
    public static final int triangle=0x7f02000b;
  }
  public static final class id {
    public static final int acuteObtuseView=0x7f060001;
    public static final int ad=0x7f060009;
    public static final int dialogScrollView=0x7f060000;
    public static final int editText=0x7f060005;
    public static final int figureMenu=0x7f060007;
    public static final int help=0x7f06000a;
    public static final int largerThan90Button=0x7f060004;
    public static final int lessThan90Button=0x7f060003;
    public static final int mutualSupport=0x7f06000b;
    public static final int okButton=0x7f060006;
    public static final int textView=0x7f060002;
    public static final int vgcView=0x7f060008;
  }
  public static final class layout {
    public static final int acute_obtuse_chooser=0x7f030000;
    public static final int help=0x7f030001;
    public static final int main_free=0x7f030002;
    public static final int mutual_support=0x7f030003;
  }
  public static final class menu {
    public static final int main=0x7f050000;
  }
  public static final class string {
    public static final int app_name=0x7f04000b;
    public static final int choose_geometric_shape=0x7f040002;
    public static final int choose_geometric_shape_description=0x7f040003;
    public static final int enter_value=0x7f040006;
    public static final int enter_value_description=0x7f040007;
    public static final int erase_entered_values=0x7f040008;
    public static final int erase_entered_values_description=0x7f040009;
    public static final int help=0x7f040001;
    public static final int multiple_solutions_explanation=0x7f040000;
    public static final int mutual_support=0x7f04000a;
    public static final int select_edge_or_angle=0x7f040004;
    public static final int select_edge_or_angle_description=0x7f040005;
  }
  public static final class styleable {
    /** Declare custom theme attributes that allow changing AdMob's
             ad view appearance by modifying the app's theme. These
             attributes can have RGB color values and only apply to the standard ad
             view.
         
           <p>For examples on using these attributes, please visit our
             <a href="http://developer.admob.com/wiki/Android#Modifying_Standard_Ad_Appearance_by_Changing_Theme">Web site</a>.

           @attr ref com.lorrerel.visualgeometrycalculator.free.R.styleable#com_admob_android_ads_AdView_backgroundColor
           @attr ref com.lorrerel.visualgeometrycalculator.free.R.styleable#com_admob_android_ads_AdView_primaryTextColor
           @attr ref com.lorrerel.visualgeometrycalculator.free.R.styleable#com_admob_android_ads_AdView_secondaryTextColor
           @attr ref com.lorrerel.visualgeometrycalculator.free.R.styleable#com_admob_android_ads_AdView_keywords
           @attr ref com.lorrerel.visualgeometrycalculator.free.R.styleable#com_admob_android_ads_AdView_refreshInterval
         */
    public static final int[] com_admob_android_ads_AdView = {
      0x7f010000, 0x7f010001, 0x7f010002, 0x7f010003, 
      0x7f010004
    };
    /**
      <p>This symbol is the offset where the {@link com.lorrerel.visualgeometrycalculator.free.R.attr#backgroundColor}
      attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


      <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
      "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
      "<code>#<i>aarrggbb</i></code>".
      @attr name com.lorrerel.visualgeometrycalculator.free:backgroundColor
    */
    public static final int com_admob_android_ads_AdView_backgroundColor = 0;
    /**
      <p>This symbol is the offset where the {@link com.lorrerel.visualgeometrycalculator.free.R.attr#keywords}
      attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


      <p>Must be a string value, using '\\' to escape characters such as '\\n'
      or '\\uxxxx' for a unicode character.
      @attr name com.lorrerel.visualgeometrycalculator.free:keywords
    */
    public static final int com_admob_android_ads_AdView_keywords = 3;
    /**
      <p>This symbol is the offset where the {@link com.lorrerel.visualgeometrycalculator.free.R.attr#primaryTextColor}
      attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


      <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
      "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
      "<code>#<i>aarrggbb</i></code>".
      @attr name com.lorrerel.visualgeometrycalculator.free:primaryTextColor
    */
    public static final int com_admob_android_ads_AdView_primaryTextColor = 1;
    /**
      <p>This symbol is the offset where the {@link com.lorrerel.visualgeometrycalculator.free.R.attr#refreshInterval}
      attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


      <p>Must be an integer value, such as "<code>100</code>".
      @attr name com.lorrerel.visualgeometrycalculator.free:refreshInterval
    */
    public static final int com_admob_android_ads_AdView_refreshInterval = 4;
    /**
      <p>This symbol is the offset where the {@link com.lorrerel.visualgeometrycalculator.free.R.attr#secondaryTextColor}
      attribute's value can be found in the {@link #com_admob_android_ads_AdView} array.


      <p>Must be a color value, in the form of "<code>#<i>rgb</i></code>",
      "<code>#<i>argb</i></code>", "<code>#<i>rrggbb</i></code>", or
      "<code>#<i>aarrggbb</i></code>".
      @attr name com.lorrerel.visualgeometrycalculator.free:secondaryTextColor
    */
    public static final int com_admob_android_ads_AdView_secondaryTextColor = 2;
    /** Attributes for the Mutual Support application. 
           @attr ref com.lorrerel.visualgeometrycalculator.free.R.styleable#com_lorrerel_mutualsupport_MutualSupportView_flattr_url
         */
    public static final int[] com_lorrerel_mutualsupport_MutualSupportView = {
      0x7f010005
    };
    /**
      <p>This symbol is the offset where the {@link com.lorrerel.visualgeometrycalculator.free.R.attr#flattr_url}
      attribute's value can be found in the {@link #com_lorrerel_mutualsupport_MutualSupportView} array.


      <p>Must be a string value, using '\\' to escape characters such as '\\n'
      or '\\uxxxx' for a unicode character.
      @attr name com.lorrerel.visualgeometrycalculator.free:flattr_url
    */
    public static final int com_lorrerel_mutualsupport_MutualSupportView_flattr_url = 0;
  };
}
