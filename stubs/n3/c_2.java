// Stand-in for libphonenumber's MetadataLoader (the metadata here is built in, see L4.a_2).
package n3;

public interface c_2 {
}
