// Stand-in for libphonenumber's MetadataLoader under the generated name n3.c_2 (the real interface; see L4.a_2.a).
package n3;

public interface c_2 extends com.google.i18n.phonenumbers.MetadataLoader {
}
