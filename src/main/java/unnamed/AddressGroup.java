/*
 * Wraps a group of socket addresses as a sorted array of their string forms, so two groups holding
 * the same addresses in any order compare equal and hash alike. The hash is computed once in the
 * constructor. equals reuses it as a quick reject before it compares the full arrays.
 */
package unnamed;

import java.net.SocketAddress;
import java.util.Arrays;
import java.util.List;

public final class AddressGroup {
   public final String[] addresses;
   public final int hash;

   public AddressGroup(jh1 group) {
      kw5.r(group, "eag");
      List list = group.a;
      this.addresses = new String[list.size()];
      int index = 0;

      for(SocketAddress address : (List<SocketAddress>)list) {
         this.addresses[index] = address.toString();
         index++;
      }

      // Sorting makes equality independent of list order, e.g. [b, a] and [a, b] both become [a,
      // b] before hashing.
      Arrays.sort(this.addresses);
      this.hash = Arrays.hashCode(this.addresses);
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (other == null) {
         return false;
      } else if (!(other instanceof AddressGroup)) {
         return false;
      } else {
         AddressGroup group = (AddressGroup)other;
         if (group.hash != this.hash) {
            return false;
         } else {
            String[] otherAddresses = group.addresses;
            String[] ownAddresses = this.addresses;
            if (otherAddresses.length != ownAddresses.length) {
               return false;
            } else {
               return Arrays.equals(otherAddresses, ownAddresses);
            }
         }
      }
   }

   @Override
   public final int hashCode() {
      return this.hash;
   }

   @Override
   public final String toString() {
      return Arrays.toString(this.addresses);
   }
}
