/*
 * Holds one request's streams, parameter and attribute maps, outputs, optional template and
 * optional config. The mask constructor swaps chosen arguments for empty defaults, and toString
 * prints only the streams and template.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import kotlin.collections.EmptyList;

public final class Request {
   public final List streams;
   public final Map parameters;
   public final Map attributes;
   public final List outputs;
   public final RequestTemplate template;
   public final RequestConfig config;

   /**
    * Keeps each argument as given, without copying, so later changes to a passed list or map show
    * through.
    */
   public Request(List streams, Map parameters, Map attributes, List outputs, RequestTemplate template, RequestConfig config) {
      this.streams = streams;
      this.parameters = parameters;
      this.attributes = attributes;
      this.outputs = outputs;
      this.template = template;
      this.config = config;
   }

   // Bits of mask select empty defaults for the optional arguments.
   public Request(List streams, LinkedHashMap parameters, LinkedHashMap attributes, ArrayList outputs, RequestTemplate template, int mask) {
      // For example, mask 6 empties parameters and attributes but keeps outputs and template; bit
      // 1 is never read, and config is always null here.
      this(streams,
            (mask & 2) != 0 ? EmptyMap.INSTANCE : parameters,
            (mask & 4) != 0 ? EmptyMap.INSTANCE : attributes,
            (mask & 8) != 0 ? EmptyList.INSTANCE : outputs,
            (mask & 16) != 0 ? null : template,
            (RequestConfig)null);
   }

   @Override
   public final String toString() {
      CharSequence templateText;
      if (this.template != null) {
         templateText = ", template=" + RequestTemplate.describe(this.template.value);
      } else {
         templateText = "";
      }

      // The class inherits Object's hashCode, so the hex suffix tells instances apart even when
      // their contents print alike.
      return "Request(streams=" + this.streams + templateText + ")@" + Integer.toHexString(this.hashCode());
   }
}
