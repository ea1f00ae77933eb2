/*
 * Supplies the Traditional Chinese (Taiwan) text for the verification messages, as a fixed table
 * of key and pattern pairs that the standard ResourceBundle lookup reads. ResourceBundle.getBundle
 * picks this class by its _zh_TW suffix when the base name resolves to this package's PrvfMsg
 * family and the requested locale is zh_TW. The first lookup calls getContents, which hands back
 * the static contents table; ListResourceBundle then copies the pairs into its own map, and later
 * getString or getObject calls answer from that map. A key missing here is looked up in the parent
 * bundles that getBundle chained behind this one, and ends in MissingResourceException only if
 * none of them has it.
 */
package oracle.ops.verification.resources;

import java.util.ListResourceBundle;

/**
 * Extends ListResourceBundle, so the only thing this class must provide is getContents;
 * handleGetObject, getKeys and the parent fallback all come from the superclass. It also
 * implements PrvfMsgID, which makes that interface's constants visible here without qualification.
 * The class has no instance state, so every instance shares the one static table.
 */
public class PrvfMsg_zh_TW extends ListResourceBundle implements PrvfMsgID
{

    /**
     * Returns the static contents array itself, not a copy. ListResourceBundle calls this lazily,
     * once per bundle instance, the first time a key is requested, and builds its lookup map from
     * the result. Each row must be a two-element array with a String key first and a non-null
     * value second. A null key or value makes that map-building step throw NullPointerException,
     * and a key that is not a String makes it throw ClassCastException. Either error surfaces from
     * the first getString call, not when the class loads.
     */
    public Object[][] getContents()
    {
      // Because the same array is returned on every call, an element changed through it before the
      // first lookup would also change what the bundle serves. After that first lookup, the bundle
      // answers from the map it already built.
      return contents;
    }

    /**
     * Each row pairs a four-digit string key with a pattern held as Unicode escapes. The rows are
     * not in numeric order: for example "1012" comes before "1001", and "6007" sits between "6000"
     * and "6001". Order does not matter, because lookup goes through the map that
     * ListResourceBundle builds. Patterns use java.text.MessageFormat placeholders. For example,
     * "1010" takes {0}, {1} and {2}, so formatting it with the arguments check, item and refNode
     * puts refNode into the reference-node slot. "4753", "4756" and "4757" use {0,number,integer},
     * which needs a Number argument: 3 prints as 3, and 2.7 rounds half-even to 3. Some values,
     * such as "4021", "4047" and "4050", begin with tab characters. "7014" embeds a newline.
     * Several values end in a trailing space, which is part of the returned text.
     */
    static final Object[][] contents = new Object[][]
     {
       {
         "0001",
         "\u7121\u6CD5\u64F7\u53D6\u975C\u614B\u7BC0\u9EDE\u6E05\u55AE. \u7121\u6CD5\u7E7C\u7E8C\u9A57\u8B49. "
       },
       {
         "0002",
         "\u7121\u6CD5\u64F7\u53D6\u672C\u6A5F\u7BC0\u9EDE\u540D\u7A31."
       },
       {
         "0003",
         "\u57F7\u884C 'cluvfy comp crs' \u4F86\u6AA2\u67E5 CRS \u5B8C\u6574\u6027."
       },
       {
         "0004",
         "Oracle \u53E2\u96C6\u9A57\u8B49\u516C\u7528\u7A0B\u5F0F"
       },
       {
         "0005",
         "\u7248\u672C"
       },
       {
     	 "0006",
     	 "\u7121\u6CD5\u6AA2\u67E5 Oracle \u672C\u4F4D\u76EE\u9304 \"{0}\" \u662F\u5426\u5B58\u5728."
       },
	   {
		 "0007",
		 "\u7121\u6CD5\u7E7C\u7E8C\u9A57\u8B49."
	   },
	   {
		 "0008",
		 "\u5C07\u7E7C\u7E8C\u9A57\u8B49\u4EE5\u4E0B\u7BC0\u9EDE:"
	   },
	   {
		 "0009",
		 "\u5C07\u7E7C\u7E8C\u9A57\u8B49\u672C\u6A5F\u7BC0\u9EDE."
	   },
	   {
		 "0010",
		 "\u5DF2\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u5B89\u88DD CRS:"
	   },
	   {
		 "0011",
		 "\u5DF2\u5728\u672C\u6A5F\u7BC0\u9EDE\u5B89\u88DD CRS."
	   },
	   {
		 "0012",
		 "\u672C\u6A5F\u7BC0\u9EDE\u7684 Oracle \u7522\u54C1\u76EE\u9304\u8207\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7522\u54C1\u76EE\u9304\u4E0D\u76F8\u7B26:"
	   },
	   {
		 "0013",
		 "\u672C\u6A5F\u7BC0\u9EDE\u4E0A\u4E4B \"{0}\" \u7684 Oracle \u7522\u54C1\u76EE\u9304\u8207\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7522\u54C1\u76EE\u9304\u4E0D\u76F8\u7B26:"
	   },
	   {
		 "0014",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7522\u54C1\u76EE\u9304\u6C92\u6709 CRS \u672C\u4F4D\u76EE\u9304:"
	   },
	   {
		 "0015",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7522\u54C1\u76EE\u9304\u6C92\u6709 CRS \u672C\u4F4D\u76EE\u9304 \"{0}\":"
	   },
	   {
		 "0016",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7522\u54C1\u76EE\u9304\u6C92\u6709 Oracle \u672C\u4F4D\u76EE\u9304 \"{0}\":"
	   },
	   {
		 "0017",
		 "\u672C\u6A5F\u7BC0\u9EDE\u7684 Oracle \u7522\u54C1\u76EE\u9304\u4F4D\u7F6E\u8207\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7522\u54C1\u76EE\u9304\u4F4D\u7F6E\u4E0D\u76F8\u7B26:"
	   },
	   {
		 "0020",
		 "\u6B63\u5728\u6AA2\u67E5 \"{0}\" \u7684 Oracle \u7522\u54C1\u76EE\u9304\u7BC0\u9EDE\u6E05\u55AE..."
	   },
	   {
		 "0021",
		 "\"{0}\" \u7684 Oracle \u7522\u54C1\u76EE\u9304\u7BC0\u9EDE\u6E05\u55AE\u76F8\u7B26."
	   },
	   {
		 "0022",
		 "\"{0}\" \u7684 Oracle \u7522\u54C1\u76EE\u9304\u7BC0\u9EDE\u6E05\u55AE\u4E0D\u7B26."
	   },
	   {
		 "0023",
		 "\u6B63\u5728\u6AA2\u67E5 Oracle \u7522\u54C1\u76EE\u9304\u4F4D\u7F6E..."
	   },
	   {
		 "0024",
		 "Oracle \u7522\u54C1\u76EE\u9304\u4F4D\u7F6E\u76F8\u7B26."
	   },
	   {
		 "0025",
		 "Oracle \u7522\u54C1\u76EE\u9304\u4F4D\u7F6E\u4E0D\u7B26."
	   },
	   {
		 "0026",
		 "\u6B63\u5728\u6AA2\u67E5 Oracle \u7522\u54C1\u76EE\u9304\u7FA4\u7D44..."
	   },
	   {
		 "0027",
		 "Oracle \u7522\u54C1\u76EE\u9304\u7FA4\u7D44\u76F8\u7B26."
	   },
	   {
		 "0028",
		 "Oracle \u7522\u54C1\u76EE\u9304\u7FA4\u7D44\u4E0D\u7B26."
	   },
	   {
		 "0029",
		 "\"{0}\" \u4E0D\u5B58\u5728."
	   },
	   {
		 "0030",
		 "\u672C\u6A5F\u7BC0\u9EDE\u6C92\u6709 \"{0}\"."
	   },
	   {
		 "0031",
		 "\u6240\u6709\u7BC0\u9EDE\u90FD\u6C92\u6709 \"{0}\"."
	   },
	   {
		 "0032",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u6C92\u6709 \"{0}\":"
	   },
	   {
		 "0033",
		 "\u7121\u6CD5\u5BEB\u5165 \"{0}\"."
	   },
	   {
		 "0034",
		 "\u7121\u6CD5\u5BEB\u5165\u672C\u6A5F\u7BC0\u9EDE\u7684 \"{0}\"."
	   },
	   {
		 "0035",
		 "\u7121\u6CD5\u5BEB\u5165\u6240\u6709\u7BC0\u9EDE\u7684 \"{0}\"."
	   },
	   {
		 "0036",
		 "\u7121\u6CD5\u5BEB\u5165\u4EE5\u4E0B\u7BC0\u9EDE\u7684 \"{0}\":"
	   },
	   {
		 "0037",
		 "\u7121\u6CD5\u57F7\u884C \"{0}\"."
	   },
	   {
		 "0038",
		 "\u7121\u6CD5\u5728\u672C\u6A5F\u7BC0\u9EDE\u57F7\u884C \"{0}\"."
	   },
	   {
		 "0039",
		 "\u7121\u6CD5\u5728\u6240\u6709\u7BC0\u9EDE\u57F7\u884C \"{0}\"."
	   },
	   {
		 "0040",
		 "\u7121\u6CD5\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u57F7\u884C \"{0}\":"
	   },
       {
         "0041",
         "\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u9060\u7AEF Shell \"{0}\"\u300D\u4E0D\u5B58\u5728."
       },
       {
         "0042",
         "\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u9060\u7AEF\u8907\u88FD\u300D\u547D\u4EE4 \"{0}\" \u4E0D\u5B58\u5728."
       },
       {
         "0043",
         "\u7121\u6CD5\u57F7\u884C\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u9060\u7AEF Shell \"{0}\"\u300D."
       },
       {
         "0044",
         "\u7121\u6CD5\u57F7\u884C\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u9060\u7AEF\u8907\u88FD\u300D\u547D\u4EE4 \"{0}\"."
       },
       {
         "0045",
         "\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u5B89\u5168 Shell \"{0}\"\u300D\u4E0D\u5B58\u5728."
       },
       {
         "0046",
         "\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u5B89\u5168\u8907\u88FD\u300D\u547D\u4EE4 \"{0}\" \u4E0D\u5B58\u5728."
       },
       {
         "0047",
         "\u7121\u6CD5\u57F7\u884C\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u5B89\u5168 Shell \"{0}\"\u300D."
       },
       {
         "0048",
         "\u7121\u6CD5\u57F7\u884C\u5F9E\u5C6C\u7AEF\u8981\u6C42\u7684\u300C\u5B89\u5168\u8907\u88FD\u300D\u547D\u4EE4 \"{0}\"."
       },
	   {
		 "1000",
		 "\u6AA2\u67E5: {0} "
	   },
	   {
		 "1012",
		 "\u6AA2\u67E5: \"{1}\" \u7684 {0} "
	   },
	   {
		 "1001",
		 "{0} \u901A\u904E\u6AA2\u67E5."
	   },
	   {
		 "1002",
		 "\"{1}\" \u5DF2\u901A\u904E {0} \u6AA2\u67E5."
	   },
	   {
		 "1003",
		 "{0} \u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "1004",
		 "\"{1}\" \u7684 {0} \u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "1005",
		 "\u5C0D\u7B49\u6BD4\u8F03: {0} "
	   },
	   {
		 "1006",
		 "\u5C0D\u7B49\u6BD4\u8F03: \"{1}\" \u7684 {0}"
	   },
	   {
		 "1007",
		 "\u8A3B\u89E3: \u5DF2\u5B8C\u6210 {0} \u6BD4\u8F03."
	   },
	   {
		 "1013",
		 "\u8A3B\u89E3: \u5DF2\u901A\u904E {0} \u6BD4\u8F03."
	   },
	   {
		 "1014",
		 "\u8A3B\u89E3: {0} \u6BD4\u8F03\u5931\u6557."
	   },
	   {
		 "1008",
		 "\u8A3B\u89E3: \u5DF2\u5B8C\u6210 \"{1}\" \u7684 {0} \u6BD4\u8F03."
	   },
	   {
		 "1015",
		 "\u8A3B\u89E3: \"{1}\" \u5DF2\u901A\u904E {0} \u6BD4\u8F03."
	   },
	   {
		 "1016",
		 "\u8A3B\u89E3: \"{1}\" \u7684 {0} \u6BD4\u8F03\u5931\u6557."
	   },
	   {
		 "1009",
		 "\u76F8\u5BB9\u6027\u6AA2\u67E5: {0} [\u53C3\u7167\u7BC0\u9EDE: {1}]"
	   },
	   {
		 "1010",
		 "\u76F8\u5BB9\u6027\u6AA2\u67E5: \"{1}\" \u7684 {0} [\u53C3\u7167\u7BC0\u9EDE: {2}]"
	   },
       {
         "1011",
         "\u6AA2\u67E5: \"{1}\" \u76EE\u9304\u4E2D\u7684 {0}"
       },
	   {
		 "1050",
		 "\u7CFB\u7D71\u67B6\u69CB"
	   },
	   {
		 "1051",
		 "\u5354\u52A9\u7A0B\u5F0F\u72C0\u614B"
	   },
	   {
		 "1052",
		 "\u7FA4\u7D44\u5B58\u5728"
	   },
	   {
		 "1060",
		 "\u6838\u5FC3\u53C3\u6578"
	   },
	   {
		 "1053",
		 "\u4F5C\u696D\u7CFB\u7D71\u4FEE\u6B63\u7A0B\u5F0F"
	   },
	   {
		 "1054",
		 "\u4F5C\u696D\u7CFB\u7D71\u7248\u672C"
	   },
	   {
		 "1062",
		 "\u6838\u5FC3\u7248\u672C"
	   },
	   {
		 "1055",
		 "\u5957\u88DD\u7A0B\u5F0F\u5B58\u5728"
	   },
	   {
		 "1056",
		 "\u53EF\u7528\u78C1\u789F\u7A7A\u9593"
	   },
	   {
		 "1057",
		 "\u4EA4\u63DB\u7A7A\u9593"
	   },
	   {
		 "1058",
		 "\u7E3D\u8A18\u61B6\u9AD4"
	   },
	   {
		 "1059",
		 "\u4F7F\u7528\u8005\u5B58\u5728"
	   },
	   {
		 "1061",
		 "\u767B\u9304\u6A5F\u78BC"
	   },
	   {
		 "4000",
		 "\u6B63\u5728\u6AA2\u67E5\u7A7A\u9593\u4F7F\u7528\u72C0\u614B..."
	   },
	   {
		 "4001",
		 "\u6AA2\u67E5: \"{0}\" \u7684\u53EF\u7528\u7A7A\u9593"
	   },
       {
         "4002",
         "\"{0}\" \u5DF2\u901A\u904E\u7A7A\u9593\u4F7F\u7528\u72C0\u614B\u6AA2\u67E5."
       },
       {
         "4003",
         "\"{0}\" \u7684\u7A7A\u9593\u4F7F\u7528\u72C0\u614B\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4004",
         "\u6B63\u5728\u6AA2\u67E5\u4F7F\u7528\u8005\u7B49\u5316..."
       },
       {
         "4005",
         "\u6AA2\u67E5: \u4F7F\u7528\u8005 \"{0}\" \u7684\u4F7F\u7528\u8005\u7B49\u5316"
       },
       {
         "4006",
         "\u4F7F\u7528\u8005 \"{0}\" \u5DF2\u901A\u904E\u4F7F\u7528\u8005\u7B49\u5316\u6AA2\u67E5."
       },
       {
         "4007",
         "\u4F7F\u7528\u8005 \"{0}\" \u7684\u4F7F\u7528\u8005\u7B49\u5316\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4008",
         "\u6240\u6709\u7BC0\u9EDE\u7686\u7121\u6CD5\u4F7F\u7528\u4F7F\u7528\u8005\u7B49\u5316."
       },
       {
         "4009",
         "\u4EE5\u4E0B\u7BC0\u9EDE\u672A\u8A2D\u5B9A\u4F7F\u7528\u8005\u7B49\u5316:"
       },
	   {
		 "4012",
		 "\u6B63\u5728\u6AA2\u67E5\u7BA1\u7406\u6B0A\u9650..."
	   },
       {
         "4013",
         "\u7121\u6CD5\u5F9E Oracle \u672C\u4F4D\u76EE\u9304 \"{0}\" \u5224\u65B7 OSDBA \u7FA4\u7D44"
       },
       {
         "4014",
         "\u6AA2\u67E5: \u4F7F\u7528\u8005 \"{0}\" \u5B58\u5728"
       },
       {
         "4015",
         "\"{0}\" \u5DF2\u901A\u904E\u4F7F\u7528\u8005\u5B58\u5728\u6AA2\u67E5."
       },
       {
         "4016",
         "\"{0}\" \u7684\u4F7F\u7528\u8005\u5B58\u5728\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4017",
         "\u6AA2\u67E5: \u7FA4\u7D44 \"{0}\" \u5B58\u5728"
       },
       {
         "4018",
         "\"{0}\" \u5DF2\u901A\u904E\u7FA4\u7D44\u5B58\u5728\u6AA2\u67E5."
       },
       {
         "4019",
         "\"{0}\" \u7684\u7FA4\u7D44\u5B58\u5728\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4020",
         "\u7FA4\u7D44 \"{0}\" \u6709\u4E0D\u4E00\u81F4\u7684\u7FA4\u7D44 ID"
       },
       {
         "4021",
         "\t\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u300C\u7FA4\u7D44 ID\u300D\u662F \"{0}\": {1}"
       },
	   {
		   "4022",
		   "\u6AA2\u67E5: \u7FA4\u7D44 \"{1}\" \u4E2D\u4E4B\u4F7F\u7528\u8005 \"{0}\" \u7684\u6210\u54E1\u8EAB\u4EFD [\u70BA {2}]"
	   },
	   {
		   "4023",
		   "\u7FA4\u7D44 \"{1}\" \u4E2D\u7684\u4F7F\u7528\u8005 \"{0}\" \u5DF2\u901A\u904E\u6210\u54E1\u8EAB\u4EFD [\u70BA {2}] \u6AA2\u67E5."
	   },
	   {
		   "4024",
		   "\u7FA4\u7D44 \"{1}\" \u4E2D\u4E4B\u4F7F\u7528\u8005 \"{0}\" \u7684\u6210\u54E1\u8EAB\u4EFD [\u70BA {2}] \u6AA2\u67E5\u5931\u6557."
	   },
	   {
		   "4302",
		   "\u6AA2\u67E5: \u7FA4\u7D44 \"{1}\" \u4E2D\u4E4B\u4F7F\u7528\u8005 \"{0}\" \u7684\u6210\u54E1\u8EAB\u4EFD "
	   },
	   {
		   "4303",
		   "\u7FA4\u7D44 \"{1}\" \u4E2D\u7684\u4F7F\u7528\u8005 \"{0}\" \u7684\u5DF2\u901A\u904E\u6210\u54E1\u8EAB\u4EFD\u6AA2\u67E5."
	   },
	   {
		   "4304",
		   "\u7FA4\u7D44 \"{1}\" \u4E2D\u4E4B\u4F7F\u7528\u8005 \"{0}\" \u7684\u6210\u54E1\u8EAB\u4EFD\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		   "4025",
		   "\u7522\u54C1\u76EE\u9304\u7D44\u614B\u6A94 \"{0}\" \u4E0D\u5B58\u5728"
	   },
	   {
		   "4026",
		   "\u7121\u6CD5\u8B80\u53D6\u7522\u54C1\u76EE\u9304\u7D44\u614B\u6A94 \"{0}\""
	   },
	   {
		   "4027",
		   "\u5728\u7522\u54C1\u76EE\u9304\u7D44\u614B\u6A94 \"{1}\" \u4E2D\u627E\u4E0D\u5230\u7279\u6027 \"{0}\""
	   },
	   {
		   "4300",
		   "\u5DF2\u901A\u904E\u7BA1\u7406\u6B0A\u9650\u6AA2\u67E5."
	   },
	   {
		   "4301",
		   "\u7BA1\u7406\u6B0A\u9650\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		   "4305",
		   "{0} \u5DF2\u901A\u904E\u7BA1\u7406\u6B0A\u9650\u6AA2\u67E5."
	   },
	   {
		   "4306",
		   "{0} \u7684\u7BA1\u7406\u6B0A\u9650\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		   "4307",
		   "\u6709\u6548\u7FA4\u7D44 ID \u70BA \"{0}\"."
	   },
	   {
		   "4308",
		   "\u9019\u8207\u4F7F\u7528\u8005 \"{1}\" \u7684\u4E3B\u8981\u7FA4\u7D44 ID \"{0}\" \u4E0D\u540C."
	   },
	   {
		   "4309",
		   "\u6709\u6548\u7FA4\u7D44 ID \"{0}\" \u8207\u4F7F\u7528\u8005 \"{2}\" \u7684\u4E3B\u8981\u7FA4\u7D44 ID \"{1}\" \u4E0D\u540C."
	   },
	   {
		   "4028",
		   "\u6B63\u5728\u6AA2\u67E5\u5354\u52A9\u7A0B\u5F0F\u662F\u5426\u5728\u4F5C\u7528\u4E2D..."
	   },
       {
         "4029",
         "\u6AA2\u67E5: \"{0}\" \u662F\u5426\u5728\u4F5C\u7528\u4E2D"
       },
       {
         "4030",
         "\"{0}\" \u5DF2\u901A\u904E\u4F5C\u7528\u4E2D\u6AA2\u67E5."
       },
       {
         "4031",
         "\"{0}\" \u7684\u4F5C\u7528\u4E2D\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4032",
         "\u6B63\u5728\u6AA2\u67E5 CRS \u5B8C\u6574\u6027..."
       },
       {
         "4033",
         "\u6240\u6709\u5354\u52A9\u7A0B\u5F0F\u7684\u4F5C\u7528\u4E2D\u72C0\u614B"
       },
       {
         "4034",
         "\u6AA2\u67E5: CRS \u72C0\u6CC1"
       },
       {
         "4035",
         "\u5DF2\u901A\u904E CRS \u72C0\u6CC1\u6AA2\u67E5."
       },
       {
         "4036",
         "CRS \u72C0\u6CC1\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4037",
         "\u7BC0\u9EDE\u7686\u672A\u5B89\u88DD CRS."
       },
       {
         "4038",
         "\u4EE5\u4E0B\u7BC0\u9EDE\u672A\u5B89\u88DD CRS:"
       },
       {
         "4250",
         "\u5DF2\u901A\u904E CRS \u5B8C\u6574\u6027\u6AA2\u67E5."
       },
       {
         "4251",
         "CRS \u5B8C\u6574\u6027\u6AA2\u67E5\u5931\u6557."
       },
       {
         "4252",
         "\u6B63\u5728\u6AA2\u67E5 CRS \u72C0\u6CC1..."
       },
	   {
		 "4039",
		 "\u6B63\u5728\u6AA2\u67E5 OCR \u5B8C\u6574\u6027..."
	   },
	   {
		 "4040",
		 "\u6B63\u5728\u6AA2\u67E5\u662F\u5426\u6C92\u6709\u975E\u53E2\u96C6\u7D44\u614B..."
	   },
	   {
		 "4041",
		 "CSS \u53EF\u80FD\u6B63\u4EE5\u975E\u53E2\u96C6, \u50C5\u672C\u6A5F\u7684\u7D44\u614B\u5728\u6240\u6709\u7BC0\u9EDE\u57F7\u884C."
	   },
	   {
		 "4042",
		 "CSS \u53EF\u80FD\u6B63\u4EE5\u975E\u53E2\u96C6, \u50C5\u672C\u6A5F\u7684\u7D44\u614B\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u57F7\u884C:"
	   },
	   {
		 "4043",
		 "\u7121\u6CD5\u5F9E\u4EFB\u4E00\u7BC0\u9EDE\u53D6\u5F97 OCR \u5B8C\u6574\u6027\u8A73\u7D30\u8CC7\u8A0A."
	   },
	   {
		 "4044",
		 "\u7121\u6CD5\u5F9E\u4EE5\u4E0B\u7BC0\u9EDE\u53D6\u5F97 OCR \u5B8C\u6574\u6027\u8A73\u7D30\u8CC7\u8A0A:"
	   },
	   {
		 "4045",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u7684 OCR \u5B8C\u6574\u6027\u6AA2\u67E5\u7D50\u679C:"
	   },
	   {
		 "4046",
		 "\u7BC0\u9EDE\u9593\u7684 OCR ID \u4E0D\u4E00\u81F4."
	   },
	   {
		 "4209",
		 "\u53EF\u80FD\u662F\u7BC0\u9EDE\u9593\u4F7F\u7528\u4E0D\u540C\u7684\u88DD\u7F6E."
	   },
	   {
		 "4047",
		 "\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684 OCR ID = \"{0}\": {1}"
	   },
	   {
		 "4048",
		 "OCR \u7248\u672C\u70BA \"{0}\"."
	   },
	   {
		 "4210",
		 "\u6B64\u7248\u672C\u7684 OCR \u6B63\u78BA\u7248\u672C\u70BA \"{1}\""
	   },
	   {
		 "4049",
		 "\u7BC0\u9EDE\u9593\u7684 OCR \u7248\u672C\u4E0D\u4E00\u81F4."
	   },
	   {
		 "4050",
		 "\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u6B63\u78BA OCR \u7248\u672C \"{0}\": {1}"
	   },
	   {
		 "4051",
		 "\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684 OCR \u7248\u672C \"{0}\" \u4E0D\u6B63\u78BA: {1}"
	   },
	   {
		 "4052",
		 "\u7BC0\u9EDE\u9593\u7684\u7E3D OCR \u88DD\u7F6E\u7A7A\u9593\u4E0D\u4E00\u81F4."
	   },
	   {
		 "4053",
		 "\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7E3D\u7A7A\u9593 = \"{0}\": {1}"
	   },
	   {
		 "4054",
		 "OCR \u5B8C\u6574\u6027\u6709\u6548."
	   },
	   {
		 "4055",
		 "OCR \u5B8C\u6574\u6027\u7121\u6548."
	   },
	   {
		 "4056",
		 "\u7BC0\u9EDE\u9593\u7684 OCR \u5B8C\u6574\u6027\u7D50\u679C\u4E0D\u4E00\u81F4."
	   },
	   {
		 "4057",
		 "\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684 OCR \u5B8C\u6574\u6027\u6709\u6548: {0}"
	   },
	   {
		 "4058",
		 "\t\u4EE5\u4E0B\u7BC0\u9EDE\u7684 OCR \u5B8C\u6574\u6027\u7121\u6548: {0}"
	   },
	   {
		 "4200",
		 "\u6240\u6709\u7BC0\u9EDE\u90FD\u4E0D\u662F\u975E\u53E2\u96C6, \u50C5\u672C\u6A5F\u7684\u7D44\u614B."
	   },
	   {
		 "4201",
		 "\u6B63\u5728\u6AA2\u67E5 OCR \u7248\u672C..."
	   },
	   {
		 "4202",
		 "\u6B63\u78BA\u7248\u672C \"{0}\" \u7684 OCR \u5B58\u5728."
	   },
	   {
		 "4203",
		 "\u6B63\u5728\u6AA2\u67E5\u7BC0\u9EDE\u9593\u4E4B OCR \u88DD\u7F6E\u7684\u552F\u4E00\u6027..."
	   },
	   {
		 "4204",
		 "OCR \u88DD\u7F6E\u5DF2\u901A\u904E\u552F\u4E00\u6027\u6AA2\u67E5."
	   },
	   {
		 "4205",
		 "\u6B63\u5728\u6AA2\u67E5 OCR \u7684\u8CC7\u6599\u5B8C\u6574\u6027..."
	   },
	   {
		 "4206",
		 "OCR \u5DF2\u901A\u904E\u8CC7\u6599\u5B8C\u6574\u6027\u6AA2\u67E5."
	   },
	   {
		 "4207",
		 "\u5DF2\u901A\u904E OCR \u5B8C\u6574\u6027\u6AA2\u67E5."
	   },
	   {
		 "4208",
		 "OCR \u5B8C\u6574\u6027\u6AA2\u67E5\u5931\u6557."
	   },
       {
         "4059",
         "\u6B63\u5728\u6AA2\u67E5\u5171\u7528\u5132\u5B58\u9AD4\u5B58\u53D6..."
       },
       {
         "4060",
         "\u7121\u6CD5\u64F7\u53D6\u5132\u5B58\u9AD4\u8CC7\u8A0A"
       },
       {
         "4061",
         "\"{0}\" \u662F\u5171\u7528\u7684."
       },
       {
         "4062",
         "\"{0}\" \u4E0D\u662F\u5171\u7528\u7684."
       },
	   {
		"4063",
		"\u6B63\u5728\u6AA2\u67E5\u7BC0\u9EDE\u9023\u7DDA..."
	   },
	   {
		"4078",
		"\u6B63\u5728\u6AA2\u67E5\u9023\u7DDA\u7BC0\u9EDE\u7684\u80FD\u529B..."
	   },
	   {
		"4079",
		"\u4F4D\u5740\u6578\u76EE\u8207\u7BC0\u9EDE\u6578\u76EE\u4E0D\u7B26."
	   },
	   {
		"4080",
		"\u7121\u6CD5\u5F9E\u4EFB\u4E00\u7BC0\u9EDE\u53D6\u5F97\u7DB2\u8DEF\u4ECB\u9762\u8CC7\u8A0A."
	   },
	   {
		"4081",
		"\u6AA2\u67E5: \u7BC0\u9EDE \"{0}\" \u7684\u7BC0\u9EDE\u9023\u7DDA\u80FD\u529B"
	   },
	   {
		 "4082",
		 "\u7BC0\u9EDE \"{0}\" \u5DF2\u901A\u904E\u7BC0\u9EDE\u9023\u7DDA\u80FD\u529B\u6AA2\u67E5."
	   },
	   {
		 "4083",
		 "\u7BC0\u9EDE \"{0}\" \u7684\u7BC0\u9EDE\u9023\u7DDA\u80FD\u529B\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4084",
		 "\u8ACB\u78BA\u5B9A\u7BC0\u9EDE \"{1}\" \u4E0A\u7684 IP \u4F4D\u5740 \"{0}\" \u5DF2\u555F\u52D5\u4E14\u70BA\u6709\u6548\u7684 IP \u4F4D\u5740."
	   },
	   {
		 "4085",
		 "\u6AA2\u67E5: \u7BC0\u9EDE\u9023\u7DDA"
	   },
	   {
		 "4086",
		 "\u5DF2\u901A\u904E\u7BC0\u9EDE\u9023\u7DDA\u6AA2\u67E5."
	   },
	   {
		 "4087",
		 "\u7BC0\u9EDE\u9023\u7DDA\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4088",
		 "\u6AA2\u67E5: \u4ECB\u9762 \"{0}\" \u7684\u7BC0\u9EDE\u9023\u7DDA"
	   },
	   {
		 "4089",
		 "\u4ECB\u9762 \"{0}\" \u5DF2\u901A\u904E\u7BC0\u9EDE\u9023\u7DDA\u6AA2\u67E5."
	   },
	   {
		 "4090",
		 "\u4ECB\u9762 \"{0}\" \u7684\u7BC0\u9EDE\u9023\u7DDA\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4091",
		 "\u6AA2\u67E5: \u5B50\u7DB2\u8DEF \"{0}\" \u7684\u7BC0\u9EDE\u9023\u7DDA"
	   },
	   {
		 "4092",
		 "\u7BC0\u9EDE {1} \u7684\u5B50\u7DB2\u8DEF \"{0}\" \u5DF2\u901A\u904E\u7BC0\u9EDE\u9023\u7DDA\u6AA2\u67E5."
	   },
	   {
		 "4093",
		 "\u5B50\u7DB2\u8DEF \"{0}\" \u7684\u7BC0\u9EDE\u9023\u7DDA\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4094",
		 "\u7BC0\u9EDE \"{0}\" \u7684\u4ECB\u9762\u8CC7\u8A0A"
	   },
	   {
		 "4095",
		 "\u7121\u6CD5\u9023\u7DDA\u4EFB\u4F55\u7BC0\u9EDE."
	   },
	   {
		 "4096",
		 "\u7121\u6CD5\u9023\u7DDA\u4EE5\u4E0B\u7BC0\u9EDE:"
	   },
	   {
		 "4097",
		 "\u7121\u6CD5\u9023\u7DDA\u7BC0\u9EDE \"{0}\"."
	   },
	   {
		 "4098",
		 "\u627E\u4E0D\u5230\u7BC0\u9EDE \"{0}\" \u7684\u4F7F\u7528\u8005\u7B49\u5316."
	   },
	   {
		 "4099",
		 "\u7BC0\u9EDE \"{0}\" \u7684\u5171\u7528\u5132\u5B58\u9AD4\u6AA2\u67E5\u6210\u529F."
	   },
	   {
		 "4100",
		 "\u7BC0\u9EDE \"{0}\" \u7684\u5171\u7528\u5132\u5B58\u9AD4\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4101",
		 "\u627E\u4E0D\u5230\u4E00\u7D44\u9069\u5408 VIP \u7684\u4ECB\u9762."
	   },
	   {
		 "4102",
		 "\u627E\u4E0D\u5230\u4E00\u7D44\u9069\u5408\u5C08\u7528\u76F8\u4E92\u9023\u7DDA\u7684\u4ECB\u9762."
	   },
	   {
		 "4103",
		 "\u627E\u4E0D\u5230\u4E00\u7D44\u540C\u540D\u4E4B\u9069\u5408\u5C08\u7528\u76F8\u4E92\u9023\u7DDA\u7684\u4ECB\u9762."
	   },
	   {
		 "4104",
		 "\u9069\u5408\u5B50\u7DB2\u8DEF \"{0}\" \u4E0A\u4E4B VIP \u7684\u4ECB\u9762:"
	   },
	   {
		 "4105",
		 "\u9069\u5408\u5B50\u7DB2\u8DEF \"{0}\" \u4E0A\u4E4B\u5C08\u7528\u76F8\u4E92\u9023\u7DDA\u7684\u4ECB\u9762:"
	   },
	   {
		 "4106",
		 "\u66FF\u4ECB\u9762 \"{0}\" \u627E\u5230\u4E00\u500B\u4EE5\u4E0A\u7684\u5B50\u7DB2\u8DEF."
	   },
	   {
		 "4107",
		 "\u7121\u6CD5\u5F9E\u672C\u6A5F\u7BC0\u9EDE\u9023\u7DDA\u4F86\u6E90\u7BC0\u9EDE \"{0}\"."
	   },
	   {
		 "4108",
		 "\u627E\u4E0D\u5230\u4F86\u6E90\u7BC0\u9EDE \"{0}\" \u7684\u4F7F\u7528\u8005\u7B49\u5316."
	   },
	   {
		 "4500",
		 "\u6B63\u5728\u6AA2\u67E5 CFS \u5B8C\u6574\u6027..."
	   },
	   {
		 "4501",
		 "\u6B63\u5728\u6AA2\u67E5 OCFS \u53E2\u96C6\u540D\u7A31..."
	   },
	   {
		 "4502",
		 "\u6240\u6709\u7BC0\u9EDE\u7684 OCFS \u53E2\u96C6\u540D\u7A31 \"{0}\" \u5747\u76F8\u7B26."
	   },
	   {
		 "4503",
		 "OCFS \u53E2\u96C6\u540D\u7A31\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4507",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u53E2\u96C6\u540D\u7A31\u8A2D\u70BA \"{0}\":"
	   },
	   {
		 "4508",
		 "\u672A\u5728\u4EFB\u4E00\u7BC0\u9EDE\u57F7\u884C\u53E2\u96C6\u540D\u7A31\u6AA2\u67E5."
	   },
       {
         "4504",
         "\u6B63\u5728\u6AA2\u67E5\u670D\u52D9 \"{0}\" \u72C0\u614B..."
       },
       {
         "4505",
         "\u670D\u52D9 \"{0}\" \u6B63\u5728\u6240\u6709\u7BC0\u9EDE\u57F7\u884C."
       },
       {
         "4506",
         "\u670D\u52D9 \"{0}\" \u672A\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u57F7\u884C:"
       },
	   {
		"4509",
		"\u6B63\u5728\u5217\u793A\u53EF\u7528\u7684 OCFS \u78C1\u789F\u6A5F..."
	   },
	   {
		"4510",
		"\u9A45\u52D5\u7A0B\u5F0F \"{0}\" \u4F4D\u5728\u65BC\u6240\u6709\u7BC0\u9EDE\u7684\u7CFB\u7D71\u8DEF\u5F91\u4E2D."
	   },
	   {
		"4511",
		"\u9A45\u52D5\u7A0B\u5F0F \"{0}\" \u672A\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u7CFB\u7D71\u8DEF\u5F91\u4E2D: "
	   },
	   {
		 "4512",
		 "\u6B63\u5728\u6AA2\u67E5 \"{0}\" \u9A45\u52D5\u7A0B\u5F0F\u7248\u672C..."
	   },
	   {
		 "4513",
		 "\u6240\u6709\u7BC0\u9EDE\u7684 \"{0}\" \u9A45\u52D5\u7A0B\u5F0F\u7248\u672C \"{1}\" \u7686\u76F8\u7B26."
	   },
	   {
		 "4514",
		 "\u6240\u6709\u7BC0\u9EDE\u7684 \"{0}\" \u9A45\u52D5\u7A0B\u5F0F\u7248\u672C\u4E26\u4E0D\u76F8\u7B26."
	   },
	   {
		"4515",
		"\u6B63\u5728\u6AA2\u67E5 \"{0}\" \u9A45\u52D5\u7A0B\u5F0F\u662F\u5426\u5B58\u5728..."
	   },
	   {
		"4516",
		"\u6B63\u5728\u6AA2\u67E5 \"{0}\" \u6A94\u6848\u662F\u5426\u5B58\u5728..."
	   },
	   {
		 "4517",
		 "\u6240\u6709\u7BC0\u9EDE\u4E0A\u5747\u6709\u6A94\u6848 \"{0}\"."
	   },
	   {
		 "4518",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u4E0A\u6C92\u6709\u6A94\u6848 \"{0}\": "
	   },
	   {
		 "4519",
		 "\u6A94\u6848 \"{0}\" \u7684\u5B58\u5728\u6AA2\u67E5\u5931\u6557. "
	   },
	   {
		"4520",
		"\u6B63\u5728\u6AA2\u67E5\u4E3B\u6A5F Guid \u552F\u4E00\u6027..."
	   },
	   {
		 "4521",
		 "\u6240\u6709\u7BC0\u9EDE\u7686\u5DF2\u901A\u904E\u4E3B\u6A5F Guid \u7684\u552F\u4E00\u6027\u6AA2\u67E5."
	   },
	   {
		 "4522",
		 "\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u4E3B\u6A5F Guid \u4E0D\u662F\u552F\u4E00\u7684: "
	   },
	   {
		 "4523",
		 "\u4E3B\u6A5F Guid \u7684\u552F\u4E00\u6027\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		"4524",
		"\u6B63\u5728\u6AA2\u67E5 OCFS \u7684\u5FC5\u8981\u57F7\u884C\u5C64\u6B21\u7D44\u614B..."
	   },
	   {
		 "4525",
		 "\u5DF2\u5728\u6240\u6709\u7BC0\u9EDE\u7684\u6B63\u78BA\u57F7\u884C\u5C64\u6B21\u8A2D\u5B9A OCFS."
	   },
	   {
		 "4526",
		 "\u672A\u5728\u6240\u6709\u7BC0\u9EDE\u7684 3, 4 \u548C 5 \u57F7\u884C\u5C64\u6B21\u8A2D\u5B9A OCFS."
	   },
	   {
		"4550",
		"\u6B63\u5728\u6AA2\u67E5\u7BC0\u9EDE\u61C9\u7528\u7A0B\u5F0F\u662F\u5426\u5B58\u5728... "
	   },
	   {
		"4551",
		"\u6B63\u5728\u6AA2\u67E5 {0} \u7BC0\u9EDE\u61C9\u7528\u7A0B\u5F0F\u662F\u5426\u5B58\u5728 "
	   },
	   {
		"4600",
		"\u6B63\u5728\u6AA2\u67E5\u5C0D\u7B49\u76F8\u5BB9\u6027... "
	   },
	   {
		"4601",
		"\u672A\u8A3B\u518A\u5C0D\u7B49\u6BD4\u8F03\u7684\u6AA2\u67E5."
	   },
	   {
		 "4602",
		 "\u53C3\u7167\u7BC0\u9EDE\u4E0D\u80FD\u548C\u81EA\u5DF1\u6BD4\u8F03."
	   },
	   {
		 "4603",
		 "\u5DF2\u901A\u904E\u5C0D\u7B49\u76F8\u5BB9\u6027\u6AA2\u67E5."
	   },
	   {
		 "4604",
		 "\u5C0D\u7B49\u76F8\u5BB9\u6027\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "4605",
		 "\u7121\u6CD5\u5F9E\u672C\u6A5F\u7BC0\u9EDE\u9023\u7DDA\u53C3\u7167\u7BC0\u9EDE \"{0}\"."
	   },
	   {
		 "4606",
		 "\u627E\u4E0D\u5230\u53C3\u7167\u7BC0\u9EDE \"{0}\" \u7684\u4F7F\u7528\u8005\u7B49\u5316."
	   },
	   {
		"4650",
		"\u6B63\u5728\u6AA2\u67E5\u9023\u63A5\u57E0\u4F7F\u7528\u72C0\u614B... "
	   },
	   {
		 "4653",
		 "\u5DF2\u901A\u904E\u9023\u63A5\u57E0\u4F7F\u7528\u72C0\u614B\u6AA2\u67E5."
	   },
	   {
		 "4654",
		 "\u9023\u63A5\u57E0\u4F7F\u7528\u72C0\u614B\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		"4700",
		"\u6B63\u5728\u6AA2\u67E5\u4EE5\u4E0B\u9805\u76EE\u7684\u7CFB\u7D71\u9700\u6C42 - "
	   },
	   {
		"4701",
		"\u672A\u6307\u5B9A\u7522\u54C1. \u7121\u6CD5\u7E7C\u7E8C\u7CFB\u7D71\u9700\u6C42\u6AA2\u67E5."
	   },
	   {
		"4703",
		"\u627E\u4E0D\u5230\u7D44\u614B\u8CC7\u6599. \u7121\u6CD5\u7E7C\u7E8C\u7CFB\u7D71\u9700\u6C42\u6AA2\u67E5."
	   },
	   {
		"4702",
		"\u672A\u8A3B\u518A\u6B64\u7522\u54C1\u7684\u6AA2\u67E5."
	   },
	   {
		"4704",
		"\u4EE5\u4E0B\u9805\u76EE\u5DF2\u901A\u904E\u7CFB\u7D71\u9700\u6C42\u6AA2\u67E5 - "
	   },
	   {
		"4705",
		"\u4EE5\u4E0B\u9805\u76EE\u7684\u7CFB\u7D71\u9700\u6C42\u6AA2\u67E5\u5931\u6557 - "
	   },
	   {
		"4750",
		"\u6B63\u5728\u6AA2\u67E5\u53E2\u96C6\u5B8C\u6574\u6027... "
	   },
	   {
		"4751",
		"\u5DF2\u901A\u904E\u53E2\u96C6\u5B8C\u6574\u6027\u6AA2\u67E5"
	   },
	   {
		"4752",
		"\u53E2\u96C6\u5B8C\u6574\u6027\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		"4753",
		"\u53E2\u96C6\u5B8C\u6574\u6027\u6AA2\u67E5\u5931\u6557. \u53E2\u96C6\u88AB\u5206\u5272\u6210 {0,number,integer} \u500B\u5206\u5272\u5340. "
	   },
	   {
		"4754",
		"\u53E2\u96C6\u672A\u5206\u5272."
	   },
	   {
		"4755",
		"\u53E2\u96C6\u672A\u5206\u5272."
	   },
	   {
		"4756",
		"\u53E2\u96C6\u88AB\u5206\u5272\u6210 {0,number,integer} \u500B\u5206\u5272\u5340."
	   },
	   {
		"4757",
		"\u5206\u5272\u5340 {0,number,integer} \u5305\u542B\u4EE5\u4E0B\u6210\u54E1:"
	   },
	   {
		"4800",
		"\u6B63\u5728\u6AA2\u67E5\u53E2\u96C6\u7BA1\u7406\u54E1\u5B8C\u6574\u6027... "
	   },
	   {
		"4801",
		"\u6B63\u5728\u6AA2\u67E5 CSS \u5354\u52A9\u7A0B\u5F0F..."
	   },
	   {
		"4802",
		"\u5DF2\u901A\u904E\u53E2\u96C6\u7BA1\u7406\u54E1\u5B8C\u6574\u6027\u6AA2\u67E5."
	   },
	   {
		"4803",
		"\u53E2\u96C6\u7BA1\u7406\u54E1\u5B8C\u6574\u6027\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		"4900",
		"Oracle \u672C\u4F4D\u76EE\u9304 \"{0}\" \u4E0D\u5B58\u5728."
	   },
	   {
		"4901",
		"\u4EE5\u4E0B\u7BC0\u9EDE\u6C92\u6709 Oracle \u672C\u4F4D\u76EE\u9304 \"{0}\":"
	   },
	   {
		"4902",
		"CRS \u672C\u4F4D\u76EE\u9304 \"{0}\" \u4E0D\u5B58\u5728."
	   },
	   {
		"4903",
		"\u4EE5\u4E0B\u7BC0\u9EDE\u6C92\u6709 CRS \u672C\u4F4D\u76EE\u9304 \"{0}\":"
	   },
	   {
		"4904",
		"\u9A57\u8B49\u4F5C\u696D\u903E\u6642."
	   },
	   {
			"4905",
			"\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u9A57\u8B49\u4F5C\u696D\u903E\u6642:"
	   },
	   {
			"4906",
			"\u9A57\u8B49\u4F5C\u696D\u5728 {0} \u79D2\u5F8C\u903E\u6642."
	   },
	   {
			"4907",
			"\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u9A57\u8B49\u4F5C\u696D\u5728 {0} \u79D2\u5F8C\u903E\u6642:"
	   },
	   {
         "6000",
         "\u5B50\u7DB2\u8DEF \"{0}\" \u4ECB\u9762\u6709\u4E00\u500B\u4EE5\u4E0A\u7684\u540D\u7A31."
       },
       {
         "6007",
         "\u76F8\u4E92\u9023\u7DDA\u7684\u6240\u6709\u4ECB\u9762\u53EA\u4F7F\u7528\u4E00\u500B\u540D\u7A31."
       },
       {
         "6001",
         "\u7121\u6CD5\u53D6\u5F97\u4ECB\u9762 \"{0}\" \u7684\u5FC5\u8981\u8CC7\u8A0A."
       },
       {
         "6002",
         "\u7121\u6CD5\u53D6\u5F97\u4EE5\u4E0B\u7BC0\u9EDE\u4E4B\u4ECB\u9762 \"{0}\" \u7684\u8CC7\u8A0A:"
       },
       {
         "6003",
         "\u7121\u6CD5\u5F9E\u4EE5\u4E0B\u7BC0\u9EDE\u53D6\u5F97\u7DB2\u8DEF\u8CC7\u8A0A: {0}"
       },
       {
         "6004",
         "\u7DB2\u8DEF\u4F5C\u696D\u5931\u6557."
       },
       {
         "6005",
         "\u627E\u4E0D\u5230\u6DB5\u84CB\u6240\u6709\u7BC0\u9EDE\u7684\u5B8C\u5168\u9023\u7DDA\u5B50\u7DB2\u8DEF."
       },
       {
         "6006",
         "\u7121\u6CD5\u9023\u7DDA\u4EFB\u4F55\u7BC0\u9EDE."
       },
       {
         "7000",
         "\u5132\u5B58\u9AD4\u4F5C\u696D\u5931\u6557."
       },
       {
         "7001",
         "\u7121\u6CD5\u53D6\u5F97\u78C1\u789F\u5340\u8CC7\u8A0A"
       },
       {
         "7002",
         "\u7121\u6CD5\u53D6\u5F97\u78C1\u789F\u8CC7\u8A0A"
       },
       {
         "7003",
         "\u9019\u9805\u4F5C\u696D\u5FC5\u9808\u5728\u53E2\u96C6\u7BC0\u9EDE\u57F7\u884C"
       },
       {
         "7004",
         "\u627E\u4E0D\u5230"
       },
       {
         "7005",
         "\u540D\u7A31\u4E0D\u662F\u552F\u4E00\u7684:"
       },
       {
         "7006",
         "\u4EE5\u4E0B\u7BC0\u9EDE\u4E0D\u5728\u53E2\u96C6\u4E2D:"
       },
       {
         "7007",
         "\u7121\u6CD5\u53D6\u5F97\u672C\u6A5F\u7BC0\u9EDE\u540D\u7A31."
       },
       {
         "7008",
         "\u627E\u4E0D\u5230\u5132\u5B58\u9AD4"
       },
       {
         "7009",
         "\u7121\u6CD5\u53D6\u5F97\u5132\u5B58\u9AD4\u985E\u578B"
       },
       {
         "7010",
         "\u5132\u5B58\u9AD4\u985E\u578B\u6709\u554F\u984C"
       },
       {
         "7011",
         "\u7121\u6CD5\u53D6\u5F97\u7BC0\u9EDE\u6E05\u55AE."
       },
       {
         "7012",
         "\u672A\u9810\u671F\u7684\u683C\u5F0F."
       },
       {
         "7013",
         "\u8ACB\u5617\u8A66\u5176\u4ED6\u8DEF\u5F91. \u4F8B\u5982: "
       },
       {
         "7014",
         "\u4E0D\u652F\u63F4\u4EE5\u4E0B\u5132\u5B58\u9AD4\u985E\u578B:\n \"{0}\""
       },
       {
         "7015",
         "\u8DEF\u5F91\u4E0D\u5728\u5171\u7528\u6A94\u6848\u7CFB\u7D71\u4E0A."
       },
	   {
		"7016",
		"\u5DF2\u7565\u904E\u5C0B\u627E OCFS \u5171\u7528\u5132\u5B58\u9AD4, \u56E0\u70BA\u9700\u8981 OCFS \u7248\u672C 1.0.14 \u6216\u66F4\u65B0\u7684\u7248\u672C."
	   },
	   {
		"7017",
		"\u672A\u5B89\u88DD cvuqdisk \u5957\u88DD\u7A0B\u5F0F."
	   },
	   {
		"7018",
		"\"{0}\" \u5DF2\u6709 OCFS \u6A94\u6848\u7CFB\u7D71."
	   },
	   {
		"7019",
		"\"{0}\" \u6C92\u6709 OCFS \u6A94\u6848\u7CFB\u7D71."
	   },
	   {
		"7020",
		"\u7121\u6CD5\u5224\u65B7\u4EE5\u4E0B\u7BC0\u9EDE\u4E4B {0} \u7684\u5171\u7528\u72C0\u614B:"
	   },
	   {
		"7021",
		"\u7121\u6CD5\u57F7\u884C cvuqdisk. \u8ACB\u6AA2\u67E5\u6B0A\u9650."
	   },
	   {
		 "8000",
		 "\u7BC0\u9EDE\u540D\u7A31"
	   },
	   {
		 "8001",
		 "\u8A3B\u89E3"
	   },
	   {
		 "8002",
		 "CRS OK?"
	   },
	   {
		 "8003",
		 "\u57F7\u884C\u4E2D"
	   },
	   {
		 "8004",
		 "\u76EE\u7684\u5730\u7BC0\u9EDE"
	   },
	   {
		 "8005",
		 "\u53EF\u9023\u7DDA?"
	   },
	   {
		 "8006",
		 "\u4F86\u6E90"
	   },
	   {
		 "8007",
		 "\u76EE\u7684\u5730"
	   },
	   {
		 "8008",
		 "\u5DF2\u9023\u7DDA?"
	   },
	   {
		 "8009",
		 "\u4ECB\u9762\u540D\u7A31"
	   },
	   {
		 "8010",
		 "IP \u4F4D\u5740"
	   },
	   {
		 "8011",
		 "\u5B50\u7DB2\u8DEF"
	   },
	   {
		 "8012",
		 "\u53EF\u7528"
	   },
	   {
		 "8028",
		 "\u5DF2\u5957\u7528"
	   },
	   {
		 "8023",
		 "\u5DF2\u8A2D\u5B9A"
	   },
	   {
		 "8013",
		 "\u4F7F\u7528\u8005\u5B58\u5728"
	   },
	   {
		 "8014",
		 "\u7FA4\u7D44\u5B58\u5728"
	   },
	   {
		 "8015",
		 "\u7FA4\u7D44\u4E2D\u7684\u4F7F\u7528\u8005"
	   },
	   {
		 "8016",
		 "\u4E3B\u8981"
	   },
	   {
		 "8017",
		 "\u7FA4\u7D44 ID"
	   },
	   {
		 "8018",
		 "\u72C0\u614B"
	   },
	   {
		 "8021",
		 "\u53C3\u7167\u7BC0\u9EDE\u72C0\u614B"
	   },
	   {
		 "8019",
		 "\u5FC5\u8981"
	   },
	   {
		 "8020",
		 "\u5354\u52A9\u7A0B\u5F0F\u540D\u7A31"
	   },
	   {
		 "8022",
		 "\u7FA4\u7D44 (GID)"
	   },
	   {
		 "8024",
		 "OS \u4FEE\u6B63\u7A0B\u5F0F"
	   },
	   {
		 "8025",
		 "\u5957\u88DD\u7A0B\u5F0F"
	   },
	   {
		 "8026",
		 "OCFS \u53E2\u96C6\u540D\u7A31"
	   },
	   {
		 "8027",
		 "OS \u7248\u672C"
	   },
	   {
		 "8032",
		 "\u6838\u5FC3\u7248\u672C"
	   },
	   {
		 "8029",
		 "\u7248\u672C"
	   },
	   {
		 "8030",
		 "\u5927\u5C0F (\u4F4D\u5143\u7D44)"
	   },
	   {
		 "8031",
		 "\u57F7\u884C\u5C64\u6B21"
	   },
	   {
		"8040",
		"\u8DEF\u5F91"
	   },
	   {
		"8041",
		"\u6A94\u6848"
	   },
	   {
		"8042",
		"\u76EE\u9304"
	   },
	   {
		"8043",
		"\u4F4D\u7F6E"
	   },
	   {
		"8044",
		"\u7522\u54C1\u76EE\u9304\u7BC0\u9EDE\u6E05\u55AE"
	   },
	   {
		"8045",
		"\u7522\u54C1\u76EE\u9304\u4F4D\u7F6E"
	   },
	   {
		"8046",
		"\u7522\u54C1\u76EE\u9304\u7FA4\u7D44"
	   },
	   {
		 "8200",
		 "\u4E0D\u660E"
	   },
	   {
		 "8201",
		 "\u901A\u904E"
	   },
	   {
		 "8202",
		 "\u5931\u6557"
	   },
	   {
		"8216",
		"\u5FFD\u7565"
	   },
	   {
		 "8203",
		 "\u6210\u529F"
	   },
	   {
		 "8204",
		 "\u90E8\u4EFD\u6210\u529F"
	   },
	   {
		 "8205",
		 "\u5DF2\u5B89\u88DD"
	   },
	   {
		 "8206",
		 "\u907A\u6F0F"
	   },
	   {
		 "8207",
		 "\u57F7\u884C\u4E2D"
	   },
	   {
		 "8208",
		 "\u4E0D\u5728\u57F7\u884C\u4E2D"
	   },
	   {
		 "8209",
		 "\u5B58\u5728"
	   },
	   {
		 "8210",
		 "\u4E0D\u5B58\u5728"
	   },
	   {
		 "8211",
		 "N/A"
	   },
	   {
		 "8212",
		 "\u662F"
	   },
	   {
		 "8213",
		 "\u5426"
	   },
	   {
		 "8214",
		 "\u958B\u555F"
	   },
	   {
		 "8215",
		 "\u95DC\u9589"
	   },
	   {
		 "8217",
		 "\u76F8\u7B26"
	   },
	   {
		 "8218",
		 "\u4E0D\u76F8\u7B26"
	   },
	   {
		 "8300",
		 "\u8A2D\u5B9A\u786C\u9AD4\u548C\u4F5C\u696D\u7CFB\u7D71"
	   },
	   {
		 "8301",
		 "\u53E2\u96C6\u6A94\u6848\u7CFB\u7D71"
	   },
	   {
		 "8302",
		 "\u8A2D\u5B9A\u53E2\u96C6\u670D\u52D9"
	   },
	   {
		 "8303",
		 "\u5B89\u88DD\u8CC7\u6599\u5EAB"
	   },
	   {
		 "8304",
		 "\u5EFA\u7ACB\u7BC0\u9EDE\u61C9\u7528\u7A0B\u5F0F"
	   },
	   {
		 "8305",
		 "\u8CC7\u6599\u5EAB\u7D44\u614B"
	   },
	   {
		 "8306",
		 "\u65B0\u589E\u7BC0\u9EDE"
	   },
	   {
		 "8307",
		 "\u65B0\u589E\u5132\u5B58\u9AD4"
	   },
	   {
		 "8308",
		 "\u4FEE\u6539\u7DB2\u8DEF"
	   },
	   {
		 "8309",
		 "\u7BC0\u9EDE\u9023\u7DDA\u80FD\u529B"
	   },
	   {
		 "8311",
		 "\u7BC0\u9EDE\u9023\u7DDA"
	   },
	   {
		 "8312",
		 "CFS \u5B8C\u6574\u6027"
	   },
	   {
		 "8313",
		 "\u5171\u7528\u5132\u5B58\u9AD4\u5B58\u53D6"
	   },
	   {
		 "8314",
		 "\u7A7A\u9593\u4F7F\u7528\u72C0\u614B"
	   },
	   {
		 "8315",
		 "\u7CFB\u7D71\u9700\u6C42"
	   },
	   {
		 "8316",
		 "\u53E2\u96C6\u5B8C\u6574\u6027"
	   },
	   {
		 "8317",
		 "\u53E2\u96C6\u7BA1\u7406\u54E1\u5B8C\u6574\u6027"
	   },
	   {
		 "8318",
		 "OCR \u5B8C\u6574\u6027"
	   },
	   {
		 "8319",
		 "CRS \u5B8C\u6574\u6027"
	   },
	   {
		 "8320",
		 "\u7BA1\u7406\u6B0A\u9650"
	   },
	   {
		 "8321",
		 "\u5C0D\u7B49\u76F8\u5BB9\u6027"
	   },
	   {
		 "8322",
		 "\u7BC0\u9EDE\u61C9\u7528\u7A0B\u5F0F\u5B58\u5728"
	   },
	   {
		 "8100",
		 "\u672A\u5728\u6240\u6709\u7BC0\u9EDE\u57F7\u884C\u9019\u9805\u6AA2\u67E5."
	   },
	   {
        	"8101",
        	"\u672A\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u57F7\u884C\u9019\u9805\u6AA2\u67E5: "
	   },
	   {
        	"8110",
        	"\u6B63\u5728\u6AA2\u67E5 {0} "
	   },
	   {
		"8111",
		"\u6B63\u5728 {0} \u57F7\u884C\u9810\u5148\u6AA2\u67E5"
	   },
	   {
		"8112",
		"\u6B63\u5728 {0} \u57F7\u884C\u5F8C\u7E8C\u6AA2\u67E5"
	   },
	   {
		"8121",
		"\u5DF2\u9806\u5229\u9A57\u8B49 {0}. "
	   },
	   {
		"8122",
		"\u9A57\u8B49 {0} \u5931\u6557. "
	   },
	   {
		"8123",
		"\u672A\u5728\u6240\u6709\u7BC0\u9EDE\u9806\u5229\u9A57\u8B49 {0}. "
	   },
	   {
		"8124",
		"\u5DF2\u9806\u5229\u5728 {0} \u57F7\u884C\u9810\u5148\u6AA2\u67E5. "
	   },
	   {
		"8125",
		"\u5728 {0} \u57F7\u884C\u9810\u5148\u6AA2\u67E5\u5931\u6557. "
	   },
	   {
		"8126",
		"\u672A\u5728\u6240\u6709\u7BC0\u9EDE\u7684 {0} \u9806\u5229\u57F7\u884C\u9810\u5148\u6AA2\u67E5. "
	   },
	   {
		"8127",
		"\u5DF2\u5728 {0} \u9806\u5229\u57F7\u884C\u5F8C\u7E8C\u6AA2\u67E5. "
	   },
	   {
		"8128",
		"\u5728 {0} \u57F7\u884C\u5F8C\u7E8C\u6AA2\u67E5\u5931\u6557. "
	   },
	   {
		"8129",
		"\u672A\u5728\u6240\u6709\u7BC0\u9EDE\u7684 {0} \u9806\u5229\u57F7\u884C\u5F8C\u7E8C\u6AA2\u67E5. "
	   },
	   {
		"8102",
		"\u4EE5\u4E0B\u7BC0\u9EDE\u672A\u901A\u904E\u6AA2\u67E5:"
	   },
	   {
		"8500",
		"\u4E3B\u8981"
	   },
	   {
		"8501",
		"\u6B21\u8981"
	   },
	   {
		"8502",
		"\u5171\u7528\u7BC0\u9EDE (\u7E3D\u5171 {0})"
	   },
	   {
		"8503",
		"WARNING: "
	   },
	   {
		"8504",
		"ERROR: "
	   },
	   {
		"8505",
		"\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u6AA2\u67E5\u5931\u6557: "
	   },
	   {
		"8506",
		"\u7D50\u679C: "
	   },
       {
      	"9000",
      	"CV_HOME \"{0}\" \u4E0D\u662F\u6709\u6548\u7684\u76EE\u9304."
		   },
		   {
		"9001",
		"CRS \u672C\u4F4D\u76EE\u9304 \"{0}\" \u4E0D\u662F\u6709\u6548\u7684\u76EE\u9304."
	   },
	   {
		"9002",
		"\u907A\u6F0F\u5FC5\u8981\u7684\u5143\u4EF6 \"lsnodes\"."
	   },
	   {
		"9003",
		"\u907A\u6F0F\u5FC5\u8981\u7684\u5143\u4EF6 \"olsnodes\"."
	   },
	   {
		"9019",
		"CRS \u672C\u4F4D\u76EE\u9304 \"{0}\" \u907A\u6F0F\u5FC5\u8981\u5143\u4EF6 \"olsnodes\"."
	   },
	   {
		"9020",
		"CRS \u672C\u4F4D\u76EE\u9304 \"{1}\" \u907A\u6F0F\u5FC5\u8981\u5143\u4EF6 \"{0}\"."
	   },
	   {
		"9004",
		"\u7121\u6CD5\u5F9E Oracle \u53E2\u96C6\u8EDF\u9AD4\u64F7\u53D6\u7BC0\u9EDE\u6E05\u55AE."
	   },
	   {
		"9005",
		"\u5C1A\u672A\u5C07\u7CFB\u7D71\u7279\u6027 {0} \u8A2D\u70BA\u975C\u614B\u7BC0\u9EDE\u6E05\u55AE."
	   },
	   {
		"9006",
		"\u7D44\u614B\u8CC7\u6599\u7BA1\u7406\u54E1\u6C92\u6709 CRS \u5354\u52A9\u7A0B\u5F0F\u7684\u986F\u793A\u540D\u7A31."
	   },
	   {
		 "9007",
		 "\u7D44\u614B\u8CC7\u6599\u7BA1\u7406\u54E1\u6C92\u6709 CSS \u5354\u52A9\u7A0B\u5F0F\u7684\u986F\u793A\u540D\u7A31."
	   },
	   {
		 "9008",
		 "\u7D44\u614B\u8CC7\u6599\u7BA1\u7406\u54E1\u6C92\u6709 EVM \u5354\u52A9\u7A0B\u5F0F\u7684\u986F\u793A\u540D\u7A31."
	   },
	   {
		 "9009",
		 "\u7D44\u614B\u8CC7\u6599\u7BA1\u7406\u54E1\u6C92\u6709 CRS \u5354\u52A9\u7A0B\u5F0F\u7684\u5167\u90E8\u540D\u7A31."
	   },
	   {
		 "9010",
		 "\u7D44\u614B\u8CC7\u6599\u7BA1\u7406\u54E1\u6C92\u6709 CSS \u5354\u52A9\u7A0B\u5F0F\u7684\u5167\u90E8\u540D\u7A31."
	   },
	   {
		 "9011",
		 "\u7D44\u614B\u8CC7\u6599\u7BA1\u7406\u54E1\u6C92\u6709 EVM \u5354\u52A9\u7A0B\u5F0F\u7684\u5167\u90E8\u540D\u7A31."
	   },
	   {
		 	  "9012",
		 	  "\"{0}\" \u8DEF\u5F91\u4E0D\u662F\u4EE5\u4E0B\u7BC0\u9EDE\u4E0A\u7684\u53EF\u5BEB\u5165\u76EE\u9304:"
	   },
	   {
			  "9013",
			  "\u4EE5\u4E0B\u7BC0\u9EDE\u7684\u4F4D\u7F6E \"{0}\" \u7531\u5176\u4ED6\u4F7F\u7528\u8005\u64C1\u6709:"
	   },
	   {
			  "9016",
		  	    "\u8ACB\u4F7F\u7528 CV_DESTLOC \u9078\u64C7\u5176\u4ED6\u5DE5\u4F5C\u5340."
	   },
	   {
			  "9014",
			  "\u8DEF\u5F91 \"{0}\" \u4E0D\u5B58\u5728\u4E14\u7121\u6CD5\u5728\u4EE5\u4E0B\u7BC0\u9EDE\u4E0A\u5EFA\u7ACB:"
       },
       {
          "9015",
          "\u7121\u6CD5\u5728\u4EFB\u4E00\u7BC0\u9EDE\u4E0A\u4F7F\u7528\u76EE\u7684\u5730\u4F4D\u7F6E \"{0}\"."
       },
	   {
	      "9018",
	      "\u5DE5\u4F5C\u5340\u8DEF\u5F91 \"{0}\" \u7121\u6548. \u5FC5\u9808\u6307\u5B9A\u70BA\u7D55\u5C0D\u8DEF\u5F91\u540D\u7A31."
	   },
	   {
        	"9021",
        	"\u7121\u6CD5\u64F7\u53D6\u8CC7\u6599\u5EAB\u767C\u884C\u7248\u672C."
	   },
	   {
		"9035",
		"\u7121\u6CD5\u53D6\u5F97\u76EE\u524D\u7684\u7FA4\u7D44."
	   },
	   {
		"9500",
		"\u5728\u7BC0\u9EDE \"{2}\" \u627E\u4E0D\u5230 \"{0}\""
	   },
	   {
		"9506",
		"\u6A94\u6848 \"{0}\" \u4E0D\u5B58\u5728. "
	   },
	   {
		 "9501",
		 "\u5DF2\u901A\u904E\u6AA2\u67E5. "
	   },
	   {
		 "9502",
		 "\u6AA2\u67E5\u5931\u6557."
	   },
	   {
		 "9503",
		 "\u5DF2\u5FFD\u7565\u6AA2\u67E5. "
	   },
	   {
		 "9504",
		 "\u9078\u64C7\u6027"
	   },
	   {
		 "9505",
		 "\u5FC5\u8981"
	   }
	 };
}
